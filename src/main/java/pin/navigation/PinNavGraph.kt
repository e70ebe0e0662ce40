/*
 * Registers the three PIN destinations and how they lead into one another: the offer, then entry
 * to create a PIN, then the optional biometric offer. Every exit ends in onNavigateStartup, the
 * single callback the graph is given.
 */
package pin.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.navigation.ScreenScaffold

/** The first screen of the nested "pin" graph: the offer to set up a PIN. */
const val PIN_START_ROUTE = "pin/proposePin"

/** PIN entry: check=true unlocks with the stored PIN, check=false creates (or changes) it. */
const val PIN_ENTER_ROUTE = "pin/enter?check={check}&popBack={popBack}"

/** The offer to unlock with biometrics, shown after a new PIN is set on a device that has them. */
const val PIN_BIOMETRIC_PROPOSE_ROUTE = "pin/proposeBiometric"

/**
 * The PIN screens, to be nested under the route "pin" with [PIN_START_ROUTE] as start destination.
 * Each way out of the PIN flow (unlocked, PIN set, offer declined, biometric answer given) goes on
 * through onNavigateStartup, unless the entry was opened with popBack.
 */
fun NavGraphBuilder.PinNavGraph(navController: NavController, onNavigateStartup: () -> Unit) {
    // Accepting opens entry in create mode (check=false) without popBack; declining leaves the
    // flow at once.
    ScreenScaffold(route = PIN_START_ROUTE, title = "Предложение ПИН-кода") { backStackEntry ->
        PinProposeRoute(
            onProposed = { navController.navigate("pin/enter?check=false&popBack=false", NavigateToProposePin) },
            onCancel = onNavigateStartup,
        )(this, backStackEntry)
    }
    // The query arguments check and popBack are declared here, so the entry screen reads them from
    // its back stack entry.
    ScreenScaffold(
        route = PIN_ENTER_ROUTE,
        title = "ПИН-код",
        arguments = listOf(
            navArgument("check", PinNavArgumentDefault),
            navArgument("popBack", PinNavArgumentDefaultAlt),
        ),
    ) { backStackEntry ->
        // By position: the pad's exit key, the way on after SUCCESS, and the biometric offer.
        PinEnterRoute(
            navController,
            onNavigateStartup,
            onNavigateStartup,
            { navController.navigate(PIN_BIOMETRIC_PROPOSE_ROUTE) },
        )(this, backStackEntry)
    }
    // Whatever the answer, the user goes on through onNavigateStartup.
    ScreenScaffold(route = PIN_BIOMETRIC_PROPOSE_ROUTE, title = "Предложение биометрии") { backStackEntry ->
        BiometricProposeScreen(onNavigateStartup)(backStackEntry)
    }
}
