/*
 * Handles one job screen action. A review request calls onDone, and a download passes its file
 * info to onStateChanged. An error shows a short snackbar with the error.
 */
package job.navigation

import androidx.navigation.NavController
import ru.dravitia.mobile.feature_job.ui.vm.JobAction
import ru.dravitia.mobile.feature_job.ui.vm.JobViewModel
import app.config.DownloadFileInfo
import app.compose.SnackbarHandler

internal suspend fun JobEventCollector(
    event: JobAction,
    eventSink: SnackbarHandler,
    model: JobViewModel,
    navController: NavController,
    onStateChanged: (DownloadFileInfo) -> Unit,
    onDone: () -> Unit,
) {
    when (event) {
        is JobAction.ShowAppReview -> onDone()
        is JobAction.Error -> {
            eventSink.showShortSnackbar(event.error)
            // Pops back only when the view model holds no job; with a job loaded, the screen stays
            // after the snackbar.
            if (model.getJob() == null) {
                navController.popBackStack()
            }
        }
        is JobAction.DownloadFile -> onStateChanged(event.value)
    }
}
