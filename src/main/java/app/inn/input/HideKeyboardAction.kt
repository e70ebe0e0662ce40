/*
 * Keyboard-action callback that ignores its scope and clears focus on the held FocusManager,
 * whatever IME action triggered it.
 */
package app.inn.input

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class HideKeyboardAction(private val focusManager: FocusManager) :
    Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
