/*
 * Enables launchSingleTop, so navigating to the current top destination stacks no duplicate.
 */
package app.workman.details

import androidx.navigation.NavOptionsBuilder

object PopUpToInclusiveLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }
}
