/*
 * Navigation options that only set launchSingleTop, avoiding duplicate top destinations.
 */
package profile.phone

import androidx.navigation.NavOptionsBuilder

val PopUpNavigation: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
