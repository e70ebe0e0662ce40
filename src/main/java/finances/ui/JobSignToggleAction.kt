/*
 * Zero-argument click action whose behaviour is fixed at construction by checked. When checked is
 * true it flips the job's selection in the view model, and otherwise it hands the job to
 * onSignChanged.
 */
package finances.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel

internal class JobSignToggleAction(
    private val checked: Boolean,
    private val viewModel: JobSignTabViewModel,
    private val signedJobs: SnapshotStateList<RJob>,
    private val job: RJob,
    private val onSignChanged: (RJob) -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Membership is read when the action runs. A job already in signedJobs is passed false and
        // deselected, and a job missing from the list is passed true.
        when (checked) {
            // Toggles the job's selection based on whether it is already selected
            true -> viewModel.setJobSelected(!signedJobs.contains(job), job)
            else -> onSignChanged(job)
        }
    }
}
