/*
 * Navigation options for reaching the pin screen. The route is always single-top, and clearing
 * history pops the whole graph inclusively.
 */
package pin.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal class NavigateToPinWithPopUp(private val navController: NavController, private val clearBackStack: Boolean) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        if (clearBackStack) {
            navOptionsBuilder.popUpTo(navController.graph.id, PinPopUpToInclusiveAlt)
            // Makes pin the graph's new start to match the emptied back stack.
            navController.graph.setStartDestination("pin")
        }
        navOptionsBuilder.launchSingleTop = true
    }
}
