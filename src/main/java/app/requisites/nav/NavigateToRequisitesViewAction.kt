/*
 * Pops the back stack up to and including the requisites view route, then launches single-top.
 */
package app.requisites.nav

import androidx.navigation.NavOptionsBuilder

internal object NavigateToRequisitesViewAction : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo("profile/requisites/view", PopUpToInclusiveOptions)
        navigate.launchSingleTop = true
    }
}
