/*
 * Shows the photo picker sheet for a back stack entry, passing its onlyPhoto argument and
 * callbacks that pop the sheet, the take and pick ones first recording the choice.
 */
package app.photo.picker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

class BottomSheetContent(private val navController: NavController) {

    @Composable
    operator fun ColumnScope.invoke(backStackEntry: NavBackStackEntry) {
        val onlyPhoto = remember(backStackEntry) {
            // Missing arguments give false.
            backStackEntry.arguments?.getBoolean("onlyPhoto") ?: false
        }
        PhotoPickerSheet(
            onlyPhoto = onlyPhoto,
            onBackPressed = PopBackStackRef(navController),
            onTakeClick = ChooseTakeAction(navController),
            onPickClick = ChoosePickAction(navController)
        )
    }

}
