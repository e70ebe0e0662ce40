/*
 * Keeps the focus interactions that are still open and sets the state to true while any remain.
 */
package interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

class FocusInteractionEmitter(
    private val list: MutableList<FocusInteraction.Focus>,
    private val isFocused: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> list.add(value)
            is FocusInteraction.Unfocus -> list.remove(value.focus)
        }
        // Example: two Focus events followed by one Unfocus leave one entry, so the state stays
        // true. Other interaction kinds only rewrite the same value.
        isFocused.value = list.isNotEmpty()
    }
}
