/*
 * Turns a source's interaction stream into a focused flag by collecting it with a focus emitter.
 */
package interaction

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class FocusInteractionCollector(
    private val interactionSource: InteractionSource,
    private val isFocused: MutableState<Boolean>,
) {
    /**
     * Suspends until cancelled, because a shared flow never completes; each call starts with a
     * fresh empty list.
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
