/*
 * A reusable back callback bound to one NavController.
 */
package feature.home.navigation2

import androidx.navigation.NavController

/**
 * Back press of a home screen: pops the screen off the back stack.
 */
internal class BackNavigationAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // popBackStack returns false when nothing can be popped; that result is ignored here.
        navController.popBackStack()
    }
}
