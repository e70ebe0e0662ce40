/*
 * Callback that opens the failure screen and, through NavigateWorkman1Failure, pops step one and
 * everything above it first.
 */
package app.workman.navigation

import androidx.navigation.NavController

internal class NavigateFailureRoute(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("stepper/workman/failure", NavigateWorkman1Failure)
    }
}
