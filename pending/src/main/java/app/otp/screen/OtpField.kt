package app.otp.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent

@Composable
fun OtpField(
        value: String,
        onValueChange: (String) -> Unit,
        onEmptyBackspace: (() -> Unit)? = null,
        isError: Boolean,
        focusManager: FocusManager,
        focusRequester: FocusRequester? = null
) {
    // Text input passes through the validator, but Backspace bypasses it via the key handler and
    // writes "" directly.
    OtpInputField(
        value = value,
        onValueChange = OtpInputValidator(onValueChange),
        isError = isError,
        modifier = Modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onKeyEvent(OtpKeyEventHandler(value, onValueChange, onEmptyBackspace, focusManager))
    )
}
