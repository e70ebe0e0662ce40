/*
 * Registers the worker details route with an optional refresh query argument. All four transitions
 * are None, so the screen appears and leaves without animation in either direction.
 */
package profile.routes

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.ScreenScaffold as Screen

/**
 * The worker details destination of the profile (app/workman/details), registered by
 * ProfileNavGraphScreens.
 */
fun NavGraphBuilder.ProfileWorkmanDetailsRoute(navController: NavController) {
    // The default "false" covers a navigation that leaves out the query, and the value stays a
    // string, not a boolean.
    Screen(
        route = "profile/workman?refresh={refresh}",
        title = "Информация об исполнителе",
        arguments = listOf(
            navArgument("refresh") {
                type = NavType.StringType
                // Example: navigating to "profile/workman" gives refresh "false", while
                // "profile/workman?refresh=true" gives "true".
                defaultValue = "false"
            },
        ),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) { paddingValues ->
        WorkmanDetailsScreen(paddingValues, navController)
    }
}
