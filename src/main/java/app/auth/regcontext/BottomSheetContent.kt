/*
 * Shows the back-pressed dialog for a bottom sheet destination, and its callback pops the
 * navigation back stack.
 */
package app.auth.regcontext

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.environment.BackPressedDialog

@Composable
fun BottomSheetContent(
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    BackPressedDialog(PopBackStackReference(navController)::invoke)
}
