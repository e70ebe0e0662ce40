/*
 * Adapts a job-id callback to the (RJob) -> Unit shape that job clicks use, such as JobListTab's
 * onJobClick.
 */
package feature.home.navigation2

import ru.dravitia.mobile.core_data.data.remote.response.RJob

/**
 * Hands the id of a clicked job on to the callback.
 */
internal class JobIdMapper(private val onJobId: (Int) -> Unit) : (RJob) -> Unit {
    override fun invoke(job: RJob) = onJobId(job.id)
}
