package ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec

/**
 * Groups the spring spec, the decay spec and the state they drive.
 */
interface AppBarAnimationSpecs {

    fun getSpringSpec(): AnimationSpec<Float>

    fun getDecaySpec(): DecayAnimationSpec<Float>

    val state: AnimationState
}
