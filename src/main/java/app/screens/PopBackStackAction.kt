/*
 * A no-argument action that pops the given controller's back stack.
 */
package app.screens

import androidx.navigation.NavController

private class PopBackStackAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
