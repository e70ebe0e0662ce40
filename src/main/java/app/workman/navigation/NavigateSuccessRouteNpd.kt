/*
 * Callback that opens the success screen from the npd flow and, through NavigateNpdSuccess, pops
 * the permissions screen first.
 */
package app.workman.navigation

import androidx.navigation.NavController

internal class NavigateSuccessRouteNpd(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("stepper/workman/success", NavigateNpdSuccess)
    }
}
