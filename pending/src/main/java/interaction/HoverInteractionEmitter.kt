package interaction

import flow.EventCollector
import runtime.MutableStateCell

class HoverInteractionEmitter(
    private val list: MutableList<HoverEnter>,
    private val isHovered: MutableStateCell<Boolean>,
) : EventCollector<Interaction> {
    /**
     * Hovered stays true while any HoverEnter is unmatched; a duplicate enter needs two exits to
     * clear it.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is HoverEnter -> list.add(value)
            is HoverExit -> list.remove(value.enter)
        }
        isHovered.value = list.isNotEmpty()
    }
}
