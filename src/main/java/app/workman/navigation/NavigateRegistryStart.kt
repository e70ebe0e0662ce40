/*
 * Options that pop the registry start destination inclusively and launch single-top;
 * ShowRegistryStart passes them to navigateHelper.
 */
package app.workman.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateRegistryStart : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("stepper/workman/registry/start", PopUpToInclusiveRegistryStart)
        builder.launchSingleTop = true
    }
}
