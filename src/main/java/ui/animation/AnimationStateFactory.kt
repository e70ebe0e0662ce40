package ui.animation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState

/**
 * Builds a new TopAppBarState from the captured values on every call.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AnimationStateFactory(
    private val offset: Float,
    private val velocity: Float,
    private val target: Float,
) : () -> TopAppBarState {
    override fun invoke(): TopAppBarState {
        return TopAppBarState(offset, velocity, target)
    }
}
