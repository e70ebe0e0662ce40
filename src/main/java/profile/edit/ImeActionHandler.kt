/*
 * Serves as a keyboard action callback that moves focus to the next focusable field whenever any
 * IME action fires, ignoring the scope it receives.
 */
package profile.edit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Обрабатывает действие клавиатуры — переводит фокус на следующее поле.
 */
internal class ImeActionHandler(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
