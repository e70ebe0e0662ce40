/*
 * Renders the phone-number entry step of a phone change. It collects the phone view model's events
 * to show snackbars or move on to the OTP route, and binds the input field and Next button to that
 * same view model.
 */
package profile.phone

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import app.ui.phone.ChangePhoneDialog
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneChangeState

class PhoneEnterComposable(private val navController: NavController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val snackbarHandler = LocalSnackbarHandler.current
        val context = LocalContext.current

        // The OTP screen resolves its view model the same way and reads phoneInput from it, so the
        // number typed here is the one shown there.
        val viewModel = ViewModelResolver.phoneViewModel(navController, backStackEntry)
        viewModel.events.composableCollect { event ->
            when (event) {
                is PhoneChangeState.OtpTimeout -> {
                    // Rounds seconds up to whole minutes: 61 s gives (61+59)/60 = 2, 60 s gives 1,
                    // and 0 s gives 0.
                    val attemptTimeMinutes = (viewModel.resendSeconds + 59) / 60
                    val message = context.getString(2131886124, attemptTimeMinutes)
                    snackbarHandler.showSnackbar(message)
                }
                is PhoneChangeState.Error -> {
                    // With no field errors the server's own message is shown; with any field
                    // errors, a fixed string resource is shown instead.
                    val message = if (event.error.errors.isEmpty()) {
                        event.error.message
                    } else {
                        context.getString(2131887074)
                    }
                    snackbarHandler.showSnackbar(message)
                }
                is PhoneChangeState.Validated -> navController.navigate("profile/phone/otp", PopUpNavigation)
                else -> {}
            }
        }

        // Next is disabled while the view model is loading, which blocks a second validation
        // request during the first.
        ChangePhoneDialog.changePhoneScreen(
            onBack = navController::popBackStack,
            isStepEnabled = !viewModel.isLoading(),
            currentPhone = viewModel.currentPhone,
            newPhone = viewModel.phoneInput.value,
            error = viewModel.otpError.value,
            onValueChange = { viewModel.phoneInput.value = it },
            onNext = viewModel::validateNumber,
        )
    }
}
