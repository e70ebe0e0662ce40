/*
 * Closed set of navigation targets: a job by its id, or the workman profile.
 */
package app.navigation

sealed interface NavigationJob {
    data class NavigateJob(val jobId: Int) : NavigationJob
    data object NavigateProfileWorkman : NavigationJob
}
