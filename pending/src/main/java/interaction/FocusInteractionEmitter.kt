package interaction

import flow.EventCollector
import runtime.MutableStateCell

class FocusInteractionEmitter(
    private val list: MutableList<Focused>,
    private val isFocused: MutableStateCell<Boolean>,
) : EventCollector<Interaction> {
    /**
     * An Unfocused event with no matching Focused entry changes nothing, and other event types
     * leave the state as it was.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is Focused -> list.add(value)
            is Unfocused -> list.remove(value.focus)
        }
        isFocused.value = list.isNotEmpty()
    }
}
