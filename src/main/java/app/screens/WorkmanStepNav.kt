/*
 * Navigates to workman stepper step 5 with autoSkip, taxType and citizenship query arguments and
 * no extra navigation options.
 */
package app.screens

import androidx.navigation.NavController
import app.config.WorkmanType

fun NavController.navigateToWorkmanStep(
    autoSkip: Boolean,
    type: WorkmanType
) {
    navigate(
        "stepper/workman/5?autoSkip=${autoSkip}&taxType=${type.taxType}&citizenship=${type.citizenship}"
    )
}
