/*
 * Exposes a shared flow of interactions that collectors subscribe to.
 */
package interaction

import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.flow.MutableSharedFlow

interface InteractionSource {
    val interactions: MutableSharedFlow<Interaction>
}
