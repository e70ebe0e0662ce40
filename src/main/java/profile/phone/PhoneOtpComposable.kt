/*
 * Renders the OTP step of a phone change. It tells the shared phone view model that the step has
 * started, shows errors as snackbars and leaves for the success route on Success. It also feeds
 * codes from received SMS into the view model.
 */
package profile.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import app.otp.screen.OtpScreen
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneChangeState

class PhoneOtpComposable(private val navController: NavController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val snackbarHandler = LocalSnackbarHandler.current

        val viewModel = ViewModelResolver.phoneViewModel(navController, backStackEntry)
        // Keyed on Unit, so it runs once when the screen enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) { viewModel.onOtpScreenStarted() }
        viewModel.events.composableCollect { event ->
            when (event) {
                is PhoneChangeState.Error -> {
                    snackbarHandler.showSnackbar(event.error.message)
                }
                is PhoneChangeState.Success -> {
                    // Pops back to profile/root before opening the success screen, so the enter
                    // and OTP steps leave the back stack.
                    navController.navigate("profile/phone/success", ProfileRootNavigation)
                }
                else -> {}
            }
        }

        // Sits outside any effect, so it runs on every recomposition, setting the same callback
        // again each time.
        viewModel.smsRetrieverService.setContent(viewModel::fillCodeFromMessage)

        OtpScreen(onBackPressed = navController::popBackStack, isRetry = false, phone = viewModel.phoneInput.value, viewModel = viewModel)
    }
}
