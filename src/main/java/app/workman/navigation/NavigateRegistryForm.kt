/*
 * Options that pop the registry start destination inclusively, so it leaves the back stack, and
 * launch the next destination single-top.
 */
package app.workman.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateRegistryForm : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("stepper/workman/registry/start", PopUpToInclusiveRegistryForm)
        builder.launchSingleTop = true
    }
}
