/*
 * A navigation callback that turns the step-one choice into the upload route with its query.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.config.WorkmanType

/**
 * After step 1 (tax status): opens the required-documents upload for the chosen tax type.
 */
class NavigateSubmitAction(private val navController: NavController) : (Boolean, WorkmanType) -> Unit {
    override fun invoke(isAutomatic: Boolean, workmanType: WorkmanType) {
        // All three values are written into the query as their string forms, so the destination
        // has to parse them back from text.
        navController.navigate(
            "stepper/workman/upload/required?autoSkip=$isAutomatic&taxType=${workmanType.taxType}&citizenship=${workmanType.citizenship}"
        )
    }
}
