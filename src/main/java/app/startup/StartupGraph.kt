/*
 * Adds the startup destination to a navigation graph. The six callbacks are bound once into a
 * StartupScreenContent when the graph is built. ScreenScaffold then calls that content with each
 * back stack entry of the route, whose checkUpdates argument is declared through
 * CheckUpdatesArgument.
 */
package app.startup

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.navigation.ScreenScaffold

/** The startup route; checkUpdates (default true) asks for the Play update check first. */
const val STARTUP_ROUTE = "startup?checkUpdates={checkUpdates}"

/**
 * Registers the startup screen, which decides where the app goes first and calls one of these.
 */
fun NavGraphBuilder.startupGraph(
    onNavigateAuth: () -> Unit,
    onNavigatePin: () -> Unit,
    onNavigateRegistry: () -> Unit,
    onContinueStepper: () -> Unit,
    onNavigateStepper: () -> Unit,
    onNavigateHome: () -> Unit,
) {
    val content = StartupScreenContent(
        onNavigateAuth,
        onNavigatePin,
        onNavigateRegistry,
        onContinueStepper,
        onNavigateStepper,
        onNavigateHome,
    )
    // Inside the lambda, this is the scope ScreenScaffold supplies, and it is handed to the
    // content together with the entry.
    ScreenScaffold(
        route = STARTUP_ROUTE,
        title = "Запуск приложения",
        arguments = listOf(navArgument("checkUpdates", CheckUpdatesArgument)),
    ) { entry ->
        content(this, entry)
    }
}
