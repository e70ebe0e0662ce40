/*
 * Callback that calls navigateHelper with true and the NavigateRegistryStart options, which pop
 * the registry start destination inclusively.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.auth.regcontext.navigateHelper

internal class ShowRegistryStart(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateHelper(true, NavigateRegistryStart)
    }
}
