/*
 * Handles a tap on a bottom-bar item by going to that item's route.
 */
package app.di

import androidx.navigation.NavController

internal class NavigateToRouteLambda(
    private val navController: NavController,
    private val item: NavItem
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate(route = item.route) {
            // Removes entries above the start destination but keeps the start itself. For example,
            // start → Search → Profile becomes start → Profile.
            popUpTo(navController.graph.startDestinationId)
        }
    }
}
