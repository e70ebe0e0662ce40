/*
 * Navigation options that clear the back stack through the current start destination, make the
 * startup route the graph's start, and launch single-top.
 */
package app.startup

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class NavigateToStartup(private val navController: NavController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.startDestinationId) { inclusive = true }
        // This runs after popUpTo, which has already read the old start destination id.
        navController.graph.setStartDestination("startup?checkUpdates={checkUpdates}")
        builder.launchSingleTop = true
    }
}
