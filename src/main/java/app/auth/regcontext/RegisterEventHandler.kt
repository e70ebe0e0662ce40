/*
 * Reacts to a single event emitted by the auth view model on the registration screen. A timeout
 * shows a snackbar with the resend seconds, a requested OTP calls onRegistered, an error shows its
 * message, and any other event is ignored. RegisterScreenContent builds a new handler for each
 * event and invokes it once.
 */
package app.auth.regcontext

import android.content.Context
import app.compose.SnackbarHandler
import ru.dravitia.mobile.feature_auth.R
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel
import ru.dravitia.mobile.feature_auth.ui.vm.OtpState

internal class RegisterEventHandler(
    private val event: Any,
    private val context: Context,
    private val viewModel: AuthViewModel,
    private val messageHost: SnackbarHandler,
    private val onRegistered: () -> Unit,
) {
    operator fun invoke() {
        when (val registerEvent = event) {
            is OtpState.OtpTimeout -> {
                val message = context.getString(R.string.your_code_resend, viewModel.resendSeconds)
                messageHost.showSnackbar(message)
            }
            is OtpState.OtpRequested -> onRegistered()
            is OtpState.Error -> messageHost.showSnackbar(registerEvent.error)
            else -> Unit
        }
    }
}
