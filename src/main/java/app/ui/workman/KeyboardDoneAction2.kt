/*
 * Works as a keyboard action callback and ignores its scope argument. When closeOnDone is true it
 * clears focus without forcing it; otherwise it moves focus to the next focusable field.
 */
package app.ui.workman

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardDoneAction2(
    val closeOnDone: Boolean,
    val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        if (closeOnDone) {
            focusManager.clearFocus(force = false)
        } else {
            focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
