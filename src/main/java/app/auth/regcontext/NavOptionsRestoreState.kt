/*
 * Navigation options block that only sets launchSingleTop on the builder.
 */
package app.auth.regcontext

import androidx.navigation.NavOptionsBuilder

internal object NavOptionsRestoreState : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
