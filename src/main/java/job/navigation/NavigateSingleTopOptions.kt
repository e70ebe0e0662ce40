/*
 * Shared single-top options: navigating to the destination already on top reuses it instead of
 * pushing a duplicate entry.
 */
package job.navigation

import androidx.navigation.NavOptionsBuilder

class NavigateSingleTopOptions private constructor() : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }

    companion object {
        val INSTANCE = NavigateSingleTopOptions()
    }
}
