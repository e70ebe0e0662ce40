/*
 * Route content that shows ProceedSection with the close callback, ignoring the animation scope
 * and back stack entry.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.workman.ProceedSection

class StepperScreenRoute(
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ProceedSection(onClose)
    }
}
