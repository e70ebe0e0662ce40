/*
 * Options that pop the failure destination inclusively and launch the next destination single-top,
 * so no second copy stacks up.
 */
package app.workman.navigation

import androidx.navigation.NavOptionsBuilder

internal object NavigateFailure : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("stepper/workman/failure", PopUpToInclusiveFailure)
        builder.launchSingleTop = true
    }
}
