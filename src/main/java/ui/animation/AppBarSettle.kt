package ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref
import kotlin.math.abs

val initialValue = 0

// Built on class load; the constructor rejects NaN parameters.
private val internalEasing = CubicBezierEasing(0.8F, 0.0F, 0.8F, 0.15F)

@OptIn(ExperimentalMaterial3Api::class)
suspend fun settleAppBar(
    state: TopAppBarState,
    velocity: Float,
    flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?,
): Velocity {
    // Nothing to settle when the state's value is at either end; return zero velocity.
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
        return Velocity.Zero
    }
    // Starts at the incoming velocity. The decay listener overwrites it each frame.
    var remainingVelocity = Ref.FloatRef()
    remainingVelocity.element = velocity
    // Let a remaining fling velocity play out with the decay spec first.
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        // Starts at 0f, like the decay, so the first delta is the first frame's travel.
        var lastValue = Ref.FloatRef()
        var animationState = androidx.compose.animation.core.AnimationState(
            initialValue = 0f,
            initialVelocity = velocity
        )
        val y = OffsetUpdateListener(lastValue, state, remainingVelocity)
        // Suspends until the decay finishes or the listener cancels it.
        animationState.animateDecay(flingAnimationSpec, false, y)
    }

    // Snap if animation specs were provided.
    if (snapAnimationSpec != null) {
        // Snaps only when the offset lies strictly between heightOffsetLimit and 0f, which needs a
        // negative maxOffset.
        if (state.heightOffset < 0f && state.heightOffset > state.heightOffsetLimit) {
            var animationState = androidx.compose.animation.core.AnimationState(initialValue = state.heightOffset)
            // A value below 0.5 snaps to 0f, otherwise to heightOffsetLimit; for example, 0.3 gives 0f.
            val endPoint =
                if (state.collapsedFraction < 0.5f) {
                    0f
                } else {
                    state.heightOffsetLimit
                }
            animationState.animateTo(
                endPoint,
                snapAnimationSpec,
                block = AnimationValueListener(state)
            )
        }
    }
    // The full input velocity if no fling ran, otherwise the last decay frame's velocity; the snap
    // consumes none.
    return Velocity(0f, remainingVelocity.element)
}
