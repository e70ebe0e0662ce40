/*
 * Sets launchSingleTop, so navigating to the destination already on top adds no second copy.
 */
package app.requisites.nav

import androidx.navigation.NavOptionsBuilder

internal object NavigateSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
