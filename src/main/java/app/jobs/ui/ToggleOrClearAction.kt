/*
 * Moves focus based on expanded: when true it clears focus, otherwise it requests focus through
 * the given requester; it never writes expanded itself.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

internal class ToggleOrClearAction(
    val focusManager: FocusManager,
    val focusRequester: FocusRequester,
    val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    public override fun invoke() {
        if (expanded.value) {
            // With force false, focus stays put if the focused node refuses to release it.
            focusManager.clearFocus(false)
        } else {
            focusRequester.requestFocus()
        }
    }
}
