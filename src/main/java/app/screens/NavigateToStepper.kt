/*
 * Navigation options that clear the back stack and make the stepper the graph's start destination.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavController

class NavigateToStepper(
    private val navController: NavController,
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateOptions: NavOptionsBuilder) {
        // The pop target is read before the start destination is changed, so the old start entry
        // and everything above it are removed.
        navigateOptions.popUpTo(navController.graph.startDestinationId, PopUpToInclusive2)
        navController.graph.setStartDestination("stepper")
    }
}
