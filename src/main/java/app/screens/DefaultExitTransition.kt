/*
 * Provides the exit animation that navigation hosts use when leaving a destination: a singleton
 * function object that ignores its scope and returns a fade-out with tween's default duration.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Shared exit animation, the counterpart of DefaultEnterTransition: a plain fade-out.
 */
object DefaultExitTransition :
    Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(composable: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return fadeOut(tween())
    }
}
