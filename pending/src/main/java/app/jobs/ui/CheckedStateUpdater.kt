/*
 * Writes the result of the argument's b() into checkedState on each invocation.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState

class CheckedStateUpdater(val checkedState: MutableState<Boolean>) : (b0.x_2) -> Unit {
    public override fun invoke(it: b0.x_2) {
        checkedState.value = it.b()
    }
}
