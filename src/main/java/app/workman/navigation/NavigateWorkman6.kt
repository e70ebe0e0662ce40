/*
 * Callback that pushes step six with the autoSkip flag and the taxType and citizenship taken from
 * the WorkmanType. It passes no navigation options, so step six lands on top of the current back
 * stack.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.config.WorkmanType

internal class NavigateWorkman6(private val navController: NavController) : (Boolean, WorkmanType) -> Unit {
    override fun invoke(autoSkip: Boolean, workmanType: WorkmanType) {
        navController.navigate("stepper/workman/6?autoSkip=$autoSkip&taxType=${workmanType.taxType}&citizenship=${workmanType.citizenship}")
    }
}
