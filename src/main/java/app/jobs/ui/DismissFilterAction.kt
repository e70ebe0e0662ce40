/*
 * A callable used as a plain () -> Unit handler. With pending changes it clears focus through
 * sheetState without forcing; otherwise it requests focus through onReset.
 */
package app.jobs.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

internal class DismissFilterAction(
    val hasPendingChanges: Boolean,
    val sheetState: FocusManager,
    val onReset: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        if (hasPendingChanges) {
            sheetState.clearFocus(false)
        } else {
            onReset.requestFocus()
        }
    }
}
