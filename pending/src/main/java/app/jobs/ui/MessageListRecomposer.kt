package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ru.dravitia.mobile.feature_job.data.remote.response.JobTimelineEntry

/**
 * Composable wrapper that renders MessageList with the given state and messages.
 */
class MessageListRecomposer(
    val lazyListState: LazyListState,
    val messages: List<JobTimelineEntry>
) : (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, p2: Int) {
        MessageList(
            lazyListState,
            messages
        )
    }
}
