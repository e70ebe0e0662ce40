/*
 * Reads jobId from a back stack entry and loads that job; otherwise it leaves the screen.
 */
package job.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.feature_job.ui.vm.JobViewModel

internal suspend fun LoadJobFromDeepLink(entry: NavBackStackEntry, model: JobViewModel, navController: NavController) {
    // A missing, non-numeric or negative id takes the pop branch; "abc" becomes -1.
    val jobId = entry.arguments?.getString("jobId")?.toIntOrNull() ?: -1
    if (jobId >= 0) {
        model.selectedJobId.value = jobId
        model.refresh(false)
    } else {
        navController.popBackStack()
    }
}
