package profile.routes

import androidx.navigation.NavController

/**
 * Navigates to the about screen.
 */
internal fun NavController.navigateAbout() {
    // launchSingleTop stops a repeated tap from pushing a second about screen.
    navigate("profile/about") {
        launchSingleTop = true
    }
}
