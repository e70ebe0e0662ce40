package profile.routes

import androidx.navigation.NavController

/**
 * Navigates to the profile edit screen.
 */
internal fun NavController.navigateEdit() {
    // launchSingleTop stops a repeated tap from pushing a second edit screen.
    navigate("profile/edit") {
        launchSingleTop = true
    }
}
