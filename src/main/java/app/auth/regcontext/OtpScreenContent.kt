/*
 * Shows the code-entry screen for the phone number held in the auth view model. Error events show
 * a snackbar, and an event marking the code correct calls onSuccess. Other events are ignored.
 */
package app.auth.regcontext

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import app.otp.screen.OtpScreen
import auth.nav.obtainAuthViewModel
import ru.dravitia.mobile.feature_auth.ui.vm.OtpState

@Composable
internal fun OtpScreenContent(
    navController: NavController,
    onSuccess: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    val snackbarState = LocalSnackbarHandler.current
    val viewModel = obtainAuthViewModel(navController, backStackEntry)

    viewModel.eventFlow.composableCollect { event ->
        when (event) {
            is OtpState.Error -> {
                snackbarState.showSnackbar(event.error)
            }

            is OtpState.OtpCorrect -> {
                onSuccess()
            }

            else -> Unit
        }
    }

    // This passes fillCodeFromMessage to the SMS retriever so a received message can fill in the
    // code. It runs again on every recomposition.
    viewModel.smsRetrieverService.setContent(viewModel::fillCodeFromMessage)

    OtpScreen(
        onBackPressed = {
            navController.popBackStack()
        },
        isRetry = false,
        phone = viewModel.currentPhoneNumber(),
        viewModel = viewModel,
    )
}
