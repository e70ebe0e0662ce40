/*
 * Acts as a callable that reports the current environment when it differs from initialSelection
 * and dismisses otherwise. For example, if the state still holds initialSelection, only onDismiss
 * runs.
 */
package app.environment

import app.config.EnvName
import androidx.compose.runtime.MutableState

class SelectionChangeAction(
    val initialSelection: EnvName,
    val onSelectionChanged: (EnvName) -> Unit,
    val onDismiss: () -> Unit,
    val selectionState: MutableState<EnvName>
) : () -> Unit {
    override fun invoke() {
        val currentSelection = this.selectionState.value
        // The comparison is by identity, not equality, so an equal but distinct EnvName instance
        // counts as a change.
        if (this.initialSelection !== currentSelection) {
            val updatedSelection = this.selectionState.value
            this.onSelectionChanged(updatedSelection)
        } else {
            this.onDismiss()
        }
    }
}
