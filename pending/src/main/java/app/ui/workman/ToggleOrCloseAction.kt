/*
 * When expandedState is true, calls m(false) on sheetState; otherwise calls a() on navigator. It
 * only reads expandedState and never changes it.
 */
package app.ui.workman

import androidx.compose.runtime.MutableState

class ToggleOrCloseAction(
    private val sheetState: b0.j_2,
    private val navigator: b0.s_2,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (expandedState.value) {
            sheetState.m(false)
        } else {
            navigator.a()
        }
    }
}
