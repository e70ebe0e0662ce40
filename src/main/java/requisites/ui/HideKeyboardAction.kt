/*
 * Keyboard-action callback that clears focus without forcing it, so a component that has captured
 * focus keeps it.
 */
package requisites.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class HideKeyboardAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(utility: KeyboardActionScope) {
        focusManager.clearFocus(force = false)
    }
}
