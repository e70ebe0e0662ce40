package app.jobs.ui

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Focus callback that reports every change and acts on the keyboard controller.
 */
class FocusStateHandler(
    private val onFocusedChanged: (Boolean) -> Unit,
    private val keyboardController: SoftwareKeyboardController?
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        val focused = state.isFocused

        // 1. уведомляем наружу об изменении фокуса
        onFocusedChanged(focused)

        // 2. если получили фокус, обращаемся к контроллеру клавиатуры
        if (focused) {
            // With no keyboard controller, the focus change is still reported but nothing else
            // happens.
            keyboardController?.hide()
        }
    }
}
