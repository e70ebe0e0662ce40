/*
 * Navigation options that avoid stacking a second copy of the destination already on top.
 */
package app.ui.navigation

import androidx.navigation.NavOptionsBuilder

val NavigateOptionsLambda: NavOptionsBuilder.() -> Unit = {
    launchSingleTop = true
}
