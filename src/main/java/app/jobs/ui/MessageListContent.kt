package app.jobs.ui

import androidx.compose.foundation.lazy.LazyListScope
import ru.dravitia.mobile.feature_job.data.remote.response.JobTimelineEntry

class MessageListContent(val messages: List<JobTimelineEntry>) :
    (LazyListScope) -> Unit {

    /**
     * Emits one lazy item per message, keyed by index; an empty list emits nothing.
     */
    override fun invoke(lazy: LazyListScope) {
        with(lazy) {
            items(messages.size) { index ->
                JobTimelineItem(messages, index)
            }
        }
    }
}
