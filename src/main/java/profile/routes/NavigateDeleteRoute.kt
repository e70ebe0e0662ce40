package profile.routes

import androidx.navigation.NavController

/**
 * Navigates to the delete-profile screen.
 */
internal fun NavController.navigateDelete() {
    // launchSingleTop stops a repeated tap from pushing a second delete screen.
    navigate("profile/delete") {
        launchSingleTop = true
    }
}
