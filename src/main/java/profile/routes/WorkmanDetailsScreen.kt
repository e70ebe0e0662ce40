/*
 * Shows a top bar whose back button pops this destination, with WorkmanProfileContent below it for
 * the workman taken from WorkmanViewModel's user.
 */
package profile.routes

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.R
import app.chart.TopAppBar
import app.workman.details.WorkmanProfileContent
import ru.dravitia.mobile.feature_profile.ui.workman.WorkmanViewModel

/** The worker details: the current user's workman record, section by section. */
@Composable
internal fun WorkmanDetailsScreen(entry: NavBackStackEntry, navController: NavController) {
    val viewModel: WorkmanViewModel = hiltViewModel()
    // A null user, or a user without a workman, gives null here, and then only the top bar is
    // shown.
    val workman = viewModel.user.collectAsState().value?.workman
    Column {
        TopAppBar(
            title = stringResource(R.string.workman_details_title),
            onBackPressed = { navController.popBackStack() },
        )
        workman?.let { WorkmanProfileContent(it)() }
    }
}
