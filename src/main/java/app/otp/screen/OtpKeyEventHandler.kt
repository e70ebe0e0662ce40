/*
 * Handles Backspace for one code box and returns true to consume it, or false so every other key
 * goes on to normal input. Only key-down acts, and key-up is consumed without effect. value is
 * fixed at construction, so a handler reflects the box's content only as of when it was built.
 */
package app.otp.screen

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.logging.Logger

class OtpKeyEventHandler(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val onEmptyBackspace: (() -> Unit)?,
    val focusManager: FocusManager
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        Logger.log("key: ${event.key}")

        when {
            event.key == Key.Backspace -> {
                if (event.type != KeyEventType.KeyDown) return true
                // A filled box is cleared in place and keeps focus.
                if (value.isNotEmpty()) {
                    onValueChange("")
                    // Stay in current field
                } else {
                    // With no onEmptyBackspace, as for the first box, the key is still consumed
                    // but nothing happens.
                    onEmptyBackspace?.let {
                        it()
                        // Move to previous field
                        focusManager.moveFocus(FocusDirection.Previous)
                    }
                }
                return true
            }

            else -> {
            }
        }
        return false
    }
}
