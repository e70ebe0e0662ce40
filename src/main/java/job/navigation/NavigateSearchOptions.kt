/*
 * Navigation options used for search navigation: launchSingleTop reuses the destination already at
 * the top rather than adding a copy.
 */
package job.navigation

import androidx.navigation.NavOptionsBuilder

class NavigateSearchOptions private constructor() : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }

    companion object {
        val INSTANCE = NavigateSearchOptions()
    }
}
