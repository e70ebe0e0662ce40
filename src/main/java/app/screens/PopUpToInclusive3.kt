/*
 * Options for the navigate call that only turn on launchSingleTop.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder

object PopUpToInclusive : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
