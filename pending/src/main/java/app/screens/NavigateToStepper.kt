package app.screens

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.e_2

/**
 * Clears the back stack up to and including the start entry, then makes the stepper the start.
 */
class NavigateToStepper(
    private val navController: e_2,
) : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateOptions: NavOptionsBuilder) {
        navigateOptions.popUpTo(navController.h().k, PopUpToInclusive2)
        navController.h().r("stepper")
    }
}
