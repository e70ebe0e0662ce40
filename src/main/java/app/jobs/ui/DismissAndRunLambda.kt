package app.jobs.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard action handler that drops focus and then runs onDismiss.
 */
internal class DismissAndRunLambda(
    private val focusManager: FocusManager,
    private val onDismiss: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        // Focus is cleared before the callback runs, so the keyboard is already dismissed when
        // onDismiss reacts to the action.
        focusManager.clearFocus(false)
        onDismiss()
    }
}
