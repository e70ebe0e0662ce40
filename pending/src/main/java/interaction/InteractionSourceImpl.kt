package interaction

import flow.EventChannel
import kotlinx.coroutines.channels.BufferOverflow

class InteractionSourceImpl : MutableInteractionSource {
    /**
     * Once 16 events are buffered, DROP_OLDEST discards the oldest one instead of suspending the
     * sender.
     */
    override val interactions: EventChannel<Interaction> = EventChannel(
        capacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun tryEmit(interaction: Interaction): Boolean {
        return interactions.tryEmit(interaction)
    }

    override suspend fun emit(interaction: Interaction) {
        interactions.emit(interaction)
    }
}
