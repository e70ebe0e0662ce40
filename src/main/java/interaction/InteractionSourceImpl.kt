/*
 * Backs the mutable source with a shared flow that buffers up to 16 values for slow collectors and
 * drops the oldest when full.
 */
package interaction

import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

class InteractionSourceImpl : MutableInteractionSource {
    /**
     * There is no replay, so values emitted while nobody collects are lost. With this overflow
     * policy, emit never suspends and tryEmit succeeds even when the buffer is full.
     */
    override val interactions: MutableSharedFlow<Interaction> = MutableSharedFlow(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun tryEmit(interaction: Interaction): Boolean {
        return interactions.tryEmit(interaction)
    }

    override suspend fun emit(interaction: Interaction) {
        interactions.emit(interaction)
    }
}
