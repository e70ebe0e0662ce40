/*
 * Serves as a per-frame callback for Compose Float animations, writing each frame into the
 * TopAppBarState it holds.
 */
package ui.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState

/**
 * Copies each frame's value straight into the state's height offset.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AnimationValueListener(
    private val state: TopAppBarState,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(y: AnimationScope<Float, AnimationVector1D>) {
        // No delta or clamping is applied, so the state gets the absolute animated value.
        state.heightOffset = y.value
    }
}
