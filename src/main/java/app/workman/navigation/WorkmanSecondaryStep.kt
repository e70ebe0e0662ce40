/*
 * Module-internal callback that passes the auto-skip flag and workman type unchanged to
 * navigateToWorkmanStep on the held NavController.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.config.WorkmanType
import app.screens.navigateToWorkmanStep

internal class WorkmanSecondaryStep(private val navController: NavController) : (Boolean, WorkmanType) -> Unit {
    override operator fun invoke(isAutomatic: Boolean, workmanType: WorkmanType) {
        navController.navigateToWorkmanStep(isAutomatic, workmanType)
    }
}
