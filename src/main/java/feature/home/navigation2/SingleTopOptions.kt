package feature.home.navigation2

import androidx.navigation.NavOptionsBuilder

/**
 * Sets launchSingleTop so navigating to the current top destination adds no duplicate.
 */
internal object SingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
    }
}
