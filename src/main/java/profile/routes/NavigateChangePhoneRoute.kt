package profile.routes

import androidx.navigation.NavController

/**
 * Navigates to the change-phone flow.
 */
internal fun NavController.navigateChangePhone() {
    // This targets the nested graph route, which opens at its start destination
    // "profile/phone/enter".
    navigate("profile/phone") {
        launchSingleTop = true
    }
}
