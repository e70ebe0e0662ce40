/*
 * Navigation options that only set launchSingleTop, avoiding duplicate top destinations.
 */
package profile.phone

import androidx.navigation.NavOptionsBuilder

val SingleTopNavigation: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
