/*
 * Options that pop the npd permissions destination inclusively before the success screen opens,
 * and launch that screen single-top.
 */
package app.workman.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateNpdSuccess : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("stepper/workman/npd/permissions?popBack={popBack}", PopUpToInclusiveNpdPermissions)
        builder.launchSingleTop = true
    }
}
