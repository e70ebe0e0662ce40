/*
 * Callback that pushes the npd permissions route with the given popBack flag;
 * NavigateNpdPermissions removes the create screen beneath it.
 */
package app.workman.navigation

import androidx.navigation.NavController

internal class NavigateNpdPermissionsPopBack(private val navController: NavController) : (Boolean) -> Unit {
    override fun invoke(popBack: Boolean) {
        navController.navigate("stepper/workman/npd/permissions?popBack=$popBack", NavigateNpdPermissions)
    }
}
