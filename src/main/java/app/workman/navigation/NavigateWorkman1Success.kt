/*
 * Options that pop step one and every destination above it before the success screen opens, and
 * launch that screen single-top.
 */
package app.workman.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateWorkman1Success : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("stepper/workman/1?autoSkip={autoSkip}", PopUpToInclusiveWorkman1)
        builder.launchSingleTop = true
    }
}
