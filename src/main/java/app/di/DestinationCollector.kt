/*
 * Listens to back-stack changes and does two things for each new destination. It sets whether the
 * bottom bar is shown, based on that destination's arguments, and it logs a screen view.
 */
package app.di

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import app.data.Analytics
import app.navigation.DisplayMode

internal class DestinationCollector(private val showBottomNav: MutableState<Boolean>) :
    FlowCollector<NavBackStackEntry> {

    override suspend fun emit(navBackStackEntry: NavBackStackEntry) {
        // Обновить видимость BottomNav
        val displayMode = navBackStackEntry.arguments?.getString("show_bottom_nav") ?: "Ignore"
        DisplayMode
            .valueOf(displayMode)
            .flag
            ?.let { show -> showBottomNav.value = show }
        // Аналитика
        val screenName = navBackStackEntry.arguments?.getString("screen_name") ?: "Composable"
        val screenRoute = navBackStackEntry.destination.route
        Analytics.logScreenView(screenName, screenRoute)
    }
}
