/*
 * A no-argument callback that opens the registry form.
 */
package app.workman.navigation

import androidx.navigation.NavController

/**
 * Given to the registry start screen for an accepted invite: opens the registry form, popping the
 * start screen.
 */
class RegStartAcceptAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // NavigateRegistryForm supplies the options for this navigation.
        navController.navigate("stepper/workman/registry/form", NavigateRegistryForm)
    }
}
