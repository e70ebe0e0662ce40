/*
 * Turns a source's interaction stream into a pressed flag by collecting it with a press emitter.
 */
package interaction

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class PressInteractionCollector(
    private val interactionSource: InteractionSource,
    private val isPressed: MutableState<Boolean>,
) {
    /**
     * Suspends until cancelled, because a shared flow never completes; each call starts with a
     * fresh empty list.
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
