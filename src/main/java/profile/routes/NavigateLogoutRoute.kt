package profile.routes

import androidx.navigation.NavController

/**
 * Navigates to the logout screen.
 */
internal fun NavController.navigateLogout() {
    // launchSingleTop stops a repeated tap from pushing a second logout screen.
    navigate("profile/logout") {
        launchSingleTop = true
    }
}
