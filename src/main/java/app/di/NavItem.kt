/*
 * Defines the fixed set of bottom-bar destinations, each with a route, label and icon. The
 * companion gives them in a fixed order, Home, Search, Notifications, Profile, and it also gives
 * their routes, for example "home" and "notification".
 */
package app.di

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class NavItem(
    val route: String,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int
) {
    companion object {
        /**
         * The list is built lazily on first access rather than while the companion initialises.
         */
        val items: List<NavItem> by lazy { listOf(
            Home,
            Search,
            Notifications,
            Profile
        ) }
        val routes: List<String> by lazy { items.map { it.route } }
    }

    data object Home : NavItem("home", R.string.nav_item_home, R.drawable.nav_home)

    data object Search : NavItem("search", R.string.nav_item_search, R.drawable.nav_search)

    data object Notifications : NavItem("notification", R.string.nav_item_notifications, R.drawable.nav_notifications)

    data object Profile : NavItem("profile", R.string.nav_item_profile, R.drawable.nav_profile)
}
