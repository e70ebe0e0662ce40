/*
 * Navigates to PIN entry with check and popBack as route query values. The clearBackStack flag
 * goes to the pop-up options object.
 */
package app.profile.nav

import androidx.navigation.NavController
import pin.navigation.NavigateToPinWithPopUp

public fun NavController.navigatePin(
    check: Boolean,
    popBack: Boolean = false,
    clearBackStack: Boolean = false,
) {
    navigate(
        "pin/enter?check=$check&popBack=$popBack",
        NavigateToPinWithPopUp(navController = this, clearBackStack = clearBackStack),
    )
}
