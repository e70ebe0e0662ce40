/*
 * Navigates to workman stepper step 2, passing autoSkip, taxType and citizenship as query
 * arguments.
 */
package app.screens

import androidx.navigation.NavController
import app.config.WorkmanType

fun NavController.navigateToProfileStep(
    autoSkip: Boolean,
    type: WorkmanType
) {
    navigate(
        "stepper/workman/2?autoSkip=${autoSkip}&taxType=${type.taxType}&citizenship=${type.citizenship}"
    ) {
        // Reuses the destination if it is already on top instead of pushing a duplicate.
        launchSingleTop = true
    }
}
