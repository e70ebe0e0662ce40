/*
 * Builds a callback that clears focus while editing, and otherwise calls a() on the given s_2.
 */
package app.jobs.ui

import androidx.compose.ui.focus.FocusManager
import b0.s_2

object DismissOrBackAction {
    operator fun invoke(isEditing: Boolean, controller: FocusManager, compositeDisposable: s_2): () -> Unit = {
        when (isEditing) {
            true -> controller.clearFocus()
            false -> compositeDisposable.a()
        }
    }
}
