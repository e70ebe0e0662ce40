/*
 * Implements the first field's keyboard action as a function object. It moves focus down through
 * the page's focus manager and ignores the action scope.
 */
package app.environment

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import app.state.PageState

/**
 * Keyboard action of the first field: focus moves on to the field below.
 */
class FirstFieldKeyboardAction(private val pageState: PageState) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        pageState.focusManager.moveFocus(FocusDirection.Down)
    }
}
