/*
 * Wraps a navigation destination's content as an invokable class that always shows LogoutScreen
 * and ignores the animation scope and back stack entry.
 */
package app.ui.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class NavComposableLambda(
    private val navController: NavHostController,
    private val onPopBackStack: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        LogoutScreen(navController::popBackStack, onPopBackStack)
    }

}
