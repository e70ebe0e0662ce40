package app.otp.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

@Composable
fun OtpField(
        value: String,
        onValueChange: (String) -> Unit,
        onEmptyBackspace: (() -> Unit)? = null,
        isError: Boolean,
        focusManager: FocusManager,
        focusRequester: FocusRequester? = null
) {
    // Text input passes through the validator, but Backspace bypasses it via the key handler
    // (attached once, by OtpInputField) and writes "" directly.
    OtpInputField(
        value = value,
        onValueChange = onValueChange,
        onDone = onEmptyBackspace,
        isError = isError,
        focusManager = focusManager,
        nextModifier = focusRequester
    )
}
