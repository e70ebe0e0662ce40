/*
 * Navigation options for opening the registry form, meant to be passed as the options block of a
 * navigate call.
 */
package app.screens

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavigateRegistryForm(
    private val navController: NavController,
    private val popUpInclusive: Boolean
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        with(builder) {
            // When popUpInclusive is false, everything up to and including the graph root is
            // popped, and the graph's start destination is switched to the stepper route.
            if (!popUpInclusive) {
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
                // Make the stepper the graph's start destination
                navController.graph.setStartDestination("stepper")
            }
            // This is set in both cases, so an existing copy of the destination on top of the
            // stack is reused rather than duplicated.
            launchSingleTop = true
        }
    }
}
