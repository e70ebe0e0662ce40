/*
 * Pops back to profile/root, keeping it, then launches single-top.
 */
package profile.phone

import androidx.navigation.NavOptionsBuilder

val ProfileRootNavigation: NavOptionsBuilder.() -> Unit = {
    popUpTo("profile/root")
    launchSingleTop = true
}
