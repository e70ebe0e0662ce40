/*
 * Route content that shows ProceedScreen with the close callback, ignoring the animation scope and
 * back stack entry.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.workman.ProceedScreen

class SimpleScreenRoute(
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ProceedScreen(onClose)
    }
}
