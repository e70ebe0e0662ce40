/*
 * Renders the phone login screen from the auth view model and turns its OTP events into UI
 * effects: a timeout or error shows a snackbar, and a requested code calls onCodeSent. Phone edits
 * go straight into the view model's phoneNumber, and pressing login only runs validateInput. The
 * password field gets an empty value and a no-op setter, so typed text is never kept.
 */
package app.auth.regcontext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.ui.res.stringResource
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import app.environment.LoginContent
import auth.nav.obtainAuthViewModel
import ru.dravitia.mobile.feature_auth.ui.vm.OtpState

@Composable
internal fun LoginScreenContent(
    navController: NavController,
    onRegisterClick: () -> Unit,
    onCodeSent: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    val context = LocalContext.current
    val snackbarState = LocalSnackbarHandler.current
    // Resolved from the nav controller and this back stack entry, the same way as on the OTP and
    // welcome screens.
    val viewModel = obtainAuthViewModel(navController, backStackEntry)

    // Runs once per entry into composition, setting the login mode back (the register screen
    // clears it).
    LaunchedEffect(Unit) {
        viewModel.isLogin.value = true
    }

    viewModel.eventFlow.composableCollect { event ->
        when (event) {
            is OtpState.OtpTimeout -> {
                // The message shows resendSeconds as it is at the moment the timeout event
                // arrives.
                snackbarState.showSnackbar(
                    context.getString(R.string.err_auth_retry_later, viewModel.resendSeconds)
                )
            }

            is OtpState.Error -> {
                snackbarState.showSnackbar(event.error)
            }

            is OtpState.OtpRequested -> {
                onCodeSent()
            }

            else -> Unit
        }
    }

    LoginContent(
        onBackClick = {
            navController.popBackStack()
        },
        authPressed = false,
        isAuthorized = !viewModel.isAuthorized,
        password = "",
        setPassword = EmptyStringConsumer,
        passwordError = null,
        phone = viewModel.currentPhoneNumber(),
        setPhone = { phoneNumber -> viewModel.phoneNumber.value = phoneNumber },
        phoneError = if (viewModel.uiState.value.phone) {
            stringResource(id = R.string.err_auth_empty_phone)
        } else {
            null
        },
        onLoginPressed = {
            viewModel.validateInput()
        },
        onRegisterClick = onRegisterClick,
        isPasswordVisible = false
    )
}
