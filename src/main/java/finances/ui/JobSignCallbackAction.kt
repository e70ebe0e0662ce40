/*
 * Zero-argument callback that binds one job to onJobClick, so every invocation reports that same
 * job.
 */
package finances.ui

import kotlin.jvm.internal.Lambda
import ru.dravitia.mobile.core_data.data.remote.response.RJob

internal class JobSignCallbackAction(
    private val onJobClick: (RJob) -> Unit,
    private val job: RJob,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onJobClick(job)
    }
}
