/*
 * Wraps a NavController as a no-argument callback that pops one back-stack entry.
 */
package app.screens

import androidx.navigation.NavController

internal class PopBackStackRef(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
