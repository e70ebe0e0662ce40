package app.workman.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Pops up to the graph's start destination and makes "stepper" the new start destination.
 */
internal class NavigateStepperHome(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Reads the old start id before the next line replaces it; swapping the two lines would
        // pop to "stepper" instead.
        navOptionsBuilder.popUpTo(navController.graph.startDestinationId, PopUpToInclusive)
        navController.graph.setStartDestination("stepper")
    }
}
