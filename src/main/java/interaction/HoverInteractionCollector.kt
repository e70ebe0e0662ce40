/*
 * Turns a source's interaction stream into a hovered flag by collecting it with a hover emitter.
 */
package interaction

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class HoverInteractionCollector(
    private val interactionSource: InteractionSource,
    private val isHovered: MutableState<Boolean>,
) {
    /**
     * Suspends until cancelled, because a shared flow never completes; each call starts with a
     * fresh empty list.
     */
    suspend fun CoroutineScope.collect() {
        interactionSource.interactions.collect(
            collector = HoverInteractionEmitter(
                list = mutableListOf(),
                isHovered = isHovered,
            ),
        )
    }
}
