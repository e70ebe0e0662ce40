/*
 * A no-argument callable that sets the given MutableState to true, which recomposes every reader
 * of that state.
 */
package finances.ui

import androidx.compose.runtime.MutableState

class SetBooleanTrueAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
