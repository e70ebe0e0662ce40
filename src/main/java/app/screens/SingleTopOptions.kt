/*
 * Navigation options that reuse the top entry instead of pushing a duplicate.
 */
package app.screens

import androidx.navigation.NavOptionsBuilder

object SingleTopOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigateOptions: NavOptionsBuilder) {
        navigateOptions.launchSingleTop = true
    }
}
