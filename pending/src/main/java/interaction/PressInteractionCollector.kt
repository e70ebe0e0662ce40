package interaction

import kotlinx.coroutines.CoroutineScope
import runtime.MutableStateCell

class PressInteractionCollector(
    private val interactionSource: InteractionSource,
    private val isPressed: MutableStateCell<Boolean>,
) {
    /**
     * Each call starts a new emitter with an empty list, so press tracking starts from not
     * pressed.
     */
    suspend fun CoroutineScope.collect() {
        interactionSource.interactions.collect(
            collector = PressInteractionEmitter(
                list = mutableListOf(),
                isPressed = isPressed,
            ),
        )
    }
}
