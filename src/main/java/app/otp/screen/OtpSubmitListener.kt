/*
 * Forwards each value to onValueChange, and when it is non-empty also calls onOtpRequested and
 * then clears focus, leaving no field focused.
 */
package app.otp.screen

import androidx.compose.ui.focus.FocusManager

internal class OtpSubmitListener(
    private val onValueChange: (String) -> Unit,
    private val onOtpRequested: () -> Unit,
    private val focusManager: FocusManager
) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange(value)
        if (value.isNotEmpty()) {
            onOtpRequested()
            focusManager.clearFocus()
        }
    }
}
