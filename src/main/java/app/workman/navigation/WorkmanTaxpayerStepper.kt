/*
 * Sends isSmzOrNp workmen to stepper step 4 with tax type and citizenship as a single-top
 * navigation, and all others to step 3 with only the tax type and no options.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.config.WorkmanType
import app.screens.SingleTopOptions

internal class WorkmanTaxpayerStepper(private val navController: NavController) : (Boolean, WorkmanType) -> Unit {
    override operator fun invoke(isAutomatic: Boolean, workmanType: WorkmanType) {
        if (workmanType.isSmzOrNp) {
            navController.navigate(
                "stepper/workman/4?autoSkip=$isAutomatic&taxType=${workmanType.taxType}&citizenship=${workmanType.citizenship}",
                SingleTopOptions
            )
        } else {
            navController.navigate("stepper/workman/3?autoSkip=$isAutomatic&taxType=${workmanType.taxType}")
        }
    }
}
