package ui.animation

/**
 * Builds a new AnimationState from the captured values on every call.
 */
class AnimationStateFactory(
    private val offset: Float,
    private val velocity: Float,
    private val target: Float,
) : () -> AnimationState {
    override fun invoke(): AnimationState {
        return AnimationState(offset, velocity, target)
    }
}
