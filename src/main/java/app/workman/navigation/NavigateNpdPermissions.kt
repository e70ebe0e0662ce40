/*
 * Options used on the way to the npd permissions screen: they pop the npd create destination
 * inclusively, so Back skips it, and launch single-top.
 */
package app.workman.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateNpdPermissions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("stepper/workman/npd/create?popBack={popBack}", PopUpToInclusiveNpdCreate)
        builder.launchSingleTop = true
    }
}
