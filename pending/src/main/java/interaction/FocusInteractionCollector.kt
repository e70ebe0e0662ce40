package interaction

import kotlinx.coroutines.CoroutineScope
import runtime.MutableStateCell

class FocusInteractionCollector(
    private val interactionSource: InteractionSource,
    private val isFocused: MutableStateCell<Boolean>,
) {
    /**
     * Each call starts a new emitter with an empty list, so focus tracking starts from unfocused.
     */
    suspend fun CoroutineScope.collect() {
        interactionSource.interactions.collect(
            collector = FocusInteractionEmitter(
                list = mutableListOf(),
                isFocused = isFocused,
            ),
        )
    }
}
