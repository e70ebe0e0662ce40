/*
 * Runs the OTP step of the edit flow on the same shared view model as the form step. A Success
 * event navigates to the success route and clears the view and edit steps beneath it. An Error
 * event shows the event's message, and all other events are ignored here.
 */
package app.requisites.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import app.otp.screen.OtpScreen
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditEvent

class RequisitesEditSmsScreen(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val snackbarHandler = LocalSnackbarHandler.current
        val viewModel = getRequisitesEditViewModel(navController, backStackEntry)
        viewModel.eventsState.composableCollect { event ->
            when (event) {
                is RequisitesEditEvent.Success -> {
                    // NavigateToRequisitesViewAction pops up to and including
                    // profile/requisites/view, so pressing back from the success route never
                    // returns into the edit steps.
                    navController.navigate("profile/requisites/edit/success", NavigateToRequisitesViewAction)
                }
                is RequisitesEditEvent.Error -> {
                    snackbarHandler.showSnackbar(event.error.message)
                }
                else -> Unit
            }
        }
        // This runs on every recomposition of this screen, passing fillCodeFromMessage to
        // smsRetrieverService.setContent.
        viewModel.smsRetrieverService.setContent(viewModel::fillCodeFromMessage)
        OtpScreen(
            viewModel = viewModel,
            phone = viewModel.phone,
            onBackPressed = navController::popBackStack,
            isRetry = false
        )
    }
}
