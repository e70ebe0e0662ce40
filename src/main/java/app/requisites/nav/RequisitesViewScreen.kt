/*
 * Shows the saved requisites. It reads the current user from a view model scoped to this
 * destination, takes its workman data and passes the type and payment details to
 * RequisitesViewContent. The sign action opens the edit flow single-top.
 */
package app.requisites.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.feature_profile.ui.requisites.view.RequisitesViewViewModel

class RequisitesViewScreen(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel: RequisitesViewViewModel = hiltViewModel()
        // The user is collected with lifecycle awareness, so updates arrive only while this screen
        // is at least STARTED. A null user leaves both the validator and the payment details null.
        val user by viewModel.user.collectAsStateWithLifecycle()
        val requisites = user?.workman
        RequisitesViewContent(
            navigateUp = { navController.popBackStack() },
            validator = requisites?.workmanType,
            paymentDetails = requisites?.paymentDetails,
            onSignClick = { navController.navigateRequisitesEdit() }
        )
    }
}
