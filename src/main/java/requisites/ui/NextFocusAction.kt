/*
 * Keyboard-action callback that moves focus to the next focusable element, so an IME action steps
 * through form fields.
 */
package requisites.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class NextFocusAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {

    override fun invoke(utility: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
