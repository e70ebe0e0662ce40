/*
 * Adds two ways to push interactions: tryEmit, which does not suspend and reports success, and a
 * suspending emit.
 */
package interaction

import androidx.compose.foundation.interaction.Interaction

interface MutableInteractionSource : InteractionSource {
    fun tryEmit(interaction: Interaction): Boolean

    suspend fun emit(interaction: Interaction)
}
