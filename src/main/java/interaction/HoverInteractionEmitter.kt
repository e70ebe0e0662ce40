/*
 * Keeps the hover enters that have not yet exited and sets the state to true while any remain.
 */
package interaction

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

class HoverInteractionEmitter(
    private val list: MutableList<HoverInteraction.Enter>,
    private val isHovered: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is HoverInteraction.Enter -> list.add(value)
            is HoverInteraction.Exit -> list.remove(value.enter)
        }
        // Example: two Enter events followed by one matching Exit leave one entry, so the state
        // stays true. Other interaction kinds only rewrite the same value.
        isHovered.value = list.isNotEmpty()
    }
}
