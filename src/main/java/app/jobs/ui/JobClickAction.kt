/*
 * A callable that passes the RJob inside a JobItem.Job to onJobClick; any other JobItem makes the
 * cast throw.
 */
package app.jobs.ui

import feature.jobs.list.JobItem
import ru.dravitia.mobile.core_data.data.remote.response.RJob

internal class JobClickAction(
    val onJobClick: (RJob) -> Unit,
    val listItem: JobItem,
) : () -> Unit {
    override fun invoke() {
        onJobClick((listItem as JobItem.Job).item)
    }
}
