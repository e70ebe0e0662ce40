/*
 * Shows a confirm dialog over the edit flow, using the view model shared by the edit steps. Cancel
 * pops only this sheet, while confirm calls dismiss on the view model and pops the edit route
 * itself.
 */
package app.requisites.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import requisites.ui.ConfirmDialog
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel

class RequisitesEditBottomSheet(
    private val navController: NavController
) : @Composable (ColumnScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        val viewModel: RequisitesEditViewModel = getRequisitesEditViewModel(navController, backStackEntry)
        ConfirmDialog(
            onCancelClick = navController::popBackStack,
            onConfirmClick = {
                viewModel.dismiss()
                navController.popBackStack("profile/requisites/edit", true)
            }
        )
    }
}
