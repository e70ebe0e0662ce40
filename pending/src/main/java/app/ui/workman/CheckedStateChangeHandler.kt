/*
 * Copies each event's b() into checkedState, then calls onChange?.b() only when that value is
 * true.
 */
package app.ui.workman

import androidx.compose.runtime.MutableState

class CheckedStateChangeHandler(
    private val onChange: t0.Y0_2?,
    private val checkedState: MutableState<Boolean>,
) : (b0.x_2) -> Unit {

    override fun invoke(it: b0.x_2) {
        checkedState.value = it.b()
        if (it.b()) {
            onChange?.b()
        }
    }
}
