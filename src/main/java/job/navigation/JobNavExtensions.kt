package job.navigation

import androidx.navigation.NavController

fun NavController.navigateToJob(jobId: Int) {
    // The id travels as a query argument, so "job/root?jobId=7" for job 7.
    navigate("job/root?jobId=$jobId")
}
