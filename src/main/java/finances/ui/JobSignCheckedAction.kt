/*
 * One-argument callback that forwards each Boolean it receives, together with its bound job, to
 * the view model's setJobSelected.
 */
package finances.ui

import kotlin.jvm.internal.Lambda
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel

internal class JobSignCheckedAction(
    private val viewModel: JobSignTabViewModel,
    private val job: RJob,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val it = p1
        viewModel.setJobSelected(it, job)
    }
}
