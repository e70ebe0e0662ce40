/*
 * Ties the job search view model to the back-stack entry of the "search" graph rather than to each
 * screen's entry, so every search screen gets the same instance.
 */
package app.workman.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.feature_job.ui.vm.JobSearchViewModel

/**
 * The search screens share one view model, kept by the "search" graph entry, so the filter set on
 * the filter screens is the one the results list searches with.
 */
@Composable
fun obtainSearchViewModel(navController: NavController, entry: NavBackStackEntry): JobSearchViewModel {
    // Keyed on entry, so the lookup runs again only when the screen's entry changes.
    // getBackStackEntry throws if "search" is not on the back stack.
    val graphEntry = remember(entry) { navController.getBackStackEntry("search") }
    return hiltViewModel(graphEntry)
}
