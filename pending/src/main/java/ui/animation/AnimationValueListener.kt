package ui.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D

/**
 * Copies each frame's value straight into the state's offset.
 */
class AnimationValueListener(
    private val state: AnimationState,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(y: AnimationScope<Float, AnimationVector1D>) {
        state.offset = y.value
    }
}
