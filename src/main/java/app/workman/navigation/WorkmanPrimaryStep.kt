/*
 * Wraps a NavController as a (Boolean, WorkmanType) callback that passes both arguments straight
 * to navigateToWorkmanStep.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.config.WorkmanType
import app.screens.navigateToWorkmanStep

class WorkmanPrimaryStep(private val navController: NavController) : (Boolean, WorkmanType) -> Unit {
    override operator fun invoke(isAutomatic: Boolean, workmanType: WorkmanType) {
        navController.navigateToWorkmanStep(isAutomatic, workmanType)
    }
}
