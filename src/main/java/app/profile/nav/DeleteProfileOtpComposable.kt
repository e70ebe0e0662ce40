/*
 * Builds the one-time-code step of profile deletion. It gets its view model from Hilt, requests a
 * code once on entry, and passes view model events to a handler built with the snackbar and
 * onBack. SMS content goes into code filling, and rendering is left to the shared OTP screen.
 */
package app.profile.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.runtime.collectAsState
import app.compose.LocalSnackbarHandler
import app.compose.composableCollect
import app.otp.screen.OtpScreen
import ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileEventHandler
import ru.dravitia.mobile.feature_profile.ui.delete.DeleteProfileOtpViewModel

public class DeleteProfileOtpComposable(
    private val navController: NavController,
    private val onBack: () -> Unit,
) {
    @Composable
    public operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val snackbarHandler = LocalSnackbarHandler.current
        val viewModel = hiltViewModel<DeleteProfileOtpViewModel>()
        // This is null until a current user is emitted, and in that case the screen gets a null
        // phone.
        val currentUser = viewModel.currentUserFlow.collectAsState().value

        // Keyed on Unit, so the code is requested once when this enters composition, not again on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.requestOtp()
        }

        val eventHandler = DeleteProfileEventHandler(
            errorSink = snackbarHandler,
            onSuccess = onBack,
        )
        viewModel.eventFlow.composableCollect { eventHandler.onResult(it) }

        // This runs on every recomposition and hands the retriever a method reference that fills
        // the code from a message.
        viewModel.smsRetrieverService.setContent(viewModel::fillCodeFromMessage)

        OtpScreen(
            onBackPressed = { navController.popBackStack() },
            isRetry = false,
            phone = currentUser?.phoneNumber,
            viewModel = viewModel,
        )
    }
}
