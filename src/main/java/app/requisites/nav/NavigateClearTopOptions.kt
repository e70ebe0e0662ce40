/*
 * Sets launchSingleTop on the builder, so navigating to the current top destination reuses it.
 */
package app.requisites.nav

import androidx.navigation.NavOptionsBuilder

internal object NavigateClearTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }
}
