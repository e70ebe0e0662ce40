package profile.routes

import androidx.navigation.NavController

/**
 * Navigates to the workman details screen with the given refresh flag.
 */
internal fun NavController.navigateWorkman(refresh: Boolean = false) {
    // The flag is sent as text because the destination declares "refresh" as a string, for example
    // "refresh=true".
    navigate("profile/workman?refresh=$refresh") {
        launchSingleTop = true
    }
}
