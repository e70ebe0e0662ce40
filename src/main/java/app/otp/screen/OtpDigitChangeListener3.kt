/*
 * Forwards each new value to onValueChange first, then moves focus to the next field unless the
 * value is empty, so clearing keeps focus here.
 */
package app.otp.screen

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class OtpDigitChangeListener3(
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager
) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange(value)
        if (value.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
    }
}
