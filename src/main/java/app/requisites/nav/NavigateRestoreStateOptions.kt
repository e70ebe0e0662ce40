/*
 * Sets only launchSingleTop; this builder lambda sets no saved-state restore option.
 */
package app.requisites.nav

import androidx.navigation.NavOptionsBuilder

internal object NavigateRestoreStateOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
