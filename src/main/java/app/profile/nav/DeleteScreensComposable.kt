/*
 * Shows the profile deletion screen. Back pops the stack, and delete opens the code step.
 */
package app.profile.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

public class DeleteScreensComposable(private val navController: NavController) {
    @Composable
    public operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        DeleteProfileScreen(
            onBackPressed = { navController.popBackStack() },
            onDeleteClick = {
                navController.navigate("profile/delete/otp") {
                    // Removing the deletion screen itself means back from the code step skips past
                    // it. Single top stops repeated taps from stacking code screens.
                    popUpTo("profile/delete") { inclusive = true }
                    launchSingleTop = true
                }
            },
        )
    }
}
