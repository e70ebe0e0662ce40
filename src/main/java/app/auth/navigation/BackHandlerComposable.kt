/*
 * Builds the content lambda for a navigation destination that shows SupportScreen and pops the
 * back stack on back press.
 */
package app.auth.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun BackHandlerComposable(
    navController: NavController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SupportScreen(
        onBackPressed = navController::popBackStack
    )
}
