/*
 * An options lambda that sets launchSingleTop, so navigating to the current top destination adds
 * no second copy.
 */
package app.auth.navigation

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
