/*
 * Keeps the presses that are still down and sets the state to true while any remain.
 */
package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.runtime.MutableState

class PressInteractionEmitter(
    private val list: MutableList<PressInteraction.Press>,
    private val isPressed: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> list.add(value)
            is PressInteraction.Release -> list.remove(value.press)
            is PressInteraction.Cancel -> list.remove(value.press)
        }
        // Both Release and Cancel close a press. Example: two Press events, then a Release of one
        // and a Cancel of the other, leave the list empty, so the state becomes false.
        isPressed.value = list.isNotEmpty()
    }
}
