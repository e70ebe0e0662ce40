/*
 * Merges two bounds with combineBounds and writes the result, wrapped as d0.O0_2, into sizeState,
 * so readers of that state see the new value.
 */
package ui.sheet

import androidx.compose.runtime.MutableState

internal class SizeStateUpdater(private val sizeState: MutableState<d0.O0_2>) :
    (O0.l_2, O0.l_2) -> Unit {
    override fun invoke(leftBounds: O0.l_2, rightBounds: O0.l_2) {
        sizeState.value = d0.O0_2(combineBounds(leftBounds, rightBounds))
    }
}
