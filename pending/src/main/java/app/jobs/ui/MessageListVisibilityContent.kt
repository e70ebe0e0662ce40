package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ru.dravitia.mobile.feature_job.data.remote.response.JobTimelineEntry

/**
 * Shows MessageList inside an animated visibility block, keeping the scroll state passed in.
 */
class MessageListVisibilityContent(
    private val lazyListState: LazyListState,
    private val messages: List<JobTimelineEntry>
) : (AnimatedVisibilityScope, Composer?, Int) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, composer: Composer?, p3: Int) {
        MessageList(
            lazyListState,
            messages
        )
    }
}
