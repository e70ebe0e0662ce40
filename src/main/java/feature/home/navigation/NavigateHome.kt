/*
 * Navigation options that clear the back stack up to and including the current start destination,
 * then make "home" the graph's start; the old id is read before the start is replaced.
 */
package feature.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavigateHome(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            id = navController.graph.startDestinationId,
            popUpToBuilder = PopUpToInclusive
        )

        navController.graph.setStartDestination("home")
    }
}
