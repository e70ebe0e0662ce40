/*
 * Sets launchSingleTop on the builder, so a destination already on top is not pushed again.
 */
package app.requisites.nav

import androidx.navigation.NavOptionsBuilder

internal object NavigateDefaultOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
