/*
 * Hosts the confirm destination by rendering Screen and wiring its navigate-up action to
 * popBackStack, which removes just this entry and returns to whichever step pushed it.
 */
package app.requisites.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import requisites.ui.Screen

class RequisitesConfirmScreen(
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        Screen(navigateUp = navController::popBackStack)
    }
}
