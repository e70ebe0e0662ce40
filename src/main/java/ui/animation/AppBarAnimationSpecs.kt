/*
 * Declares a contract that supplies a spring spec and a decay spec for an app bar, alongside its
 * TopAppBarState.
 */
package ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState

@OptIn(ExperimentalMaterial3Api::class)
interface AppBarAnimationSpecs {

    fun getSpringSpec(): AnimationSpec<Float>

    fun getDecaySpec(): DecayAnimationSpec<Float>

    val state: TopAppBarState
}
