/*
 * Callback that opens the success screen and, through NavigateWorkman1Success, pops step one and
 * everything above it.
 */
package app.workman.navigation

import androidx.navigation.NavController

internal class NavigateSuccessRoute(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("stepper/workman/success", NavigateWorkman1Success)
    }
}
