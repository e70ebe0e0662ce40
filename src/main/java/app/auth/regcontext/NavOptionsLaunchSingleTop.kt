/*
 * Navigation options block that only sets launchSingleTop, reusing a destination already on top.
 */
package app.auth.regcontext

import androidx.navigation.NavOptionsBuilder

internal object NavOptionsLaunchSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
