package profile.routes

import androidx.navigation.NavController

/**
 * Navigates to the payment requisites view screen.
 */
internal fun NavController.navigateRequisitesView() {
    // launchSingleTop stops a repeated tap from pushing a second requisites screen.
    navigate("profile/requisites/view") {
        launchSingleTop = true
    }
}
