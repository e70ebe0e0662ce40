package ui.animation

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import kotlin.jvm.internal.Ref
import kotlin.math.abs

@OptIn(ExperimentalMaterial3Api::class)
class OffsetUpdateListener(
    private val previousOffset: Ref.FloatRef,
    private val state: TopAppBarState,
    private val velocity: Ref.FloatRef,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(y: AnimationScope<Float, AnimationVector1D>) {
        // Travel since the last frame. previousOffset starts at 0f, the decay's initial value.
        val deltaOffset = y.value - previousOffset.element

        // Update the state.
        val offset = state.heightOffset
        state.heightOffset = offset + deltaOffset
        // How far the state's offset actually moved this frame.
        val springOffset = abs(offset - state.heightOffset)

        // Update values for later comparison and update.
        previousOffset.element = y.value
        // settleAppBar returns this value as the leftover velocity.
        velocity.element = y.velocity

        // Stop the animation once the state no longer takes the whole delta.
        if (abs(deltaOffset - springOffset) > .5f) {
            y.cancelAnimation()
        }
    }
}
