/*
 * Runs on the keyboard action of a page's last field and only clears focus through the page's
 * shared focus manager, with no move to another field.
 */
package app.environment

import androidx.compose.foundation.text.KeyboardActionScope
import app.state.PageState

/**
 * Keyboard action of the last field: focus is cleared, which hides the keyboard.
 */
class SecondFieldKeyboardAction(private val pageState: PageState) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        pageState.focusManager.clearFocus()
    }
}
