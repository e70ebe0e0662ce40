package auth.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

/** The parent route of the auth graph; its entry holds the shared AuthViewModel. */
const val AUTH_ROUTE = "auth?logout={logout}"

/** The support page and the legal documents sheet of the auth graph. */
const val AUTH_SUPPORT_ROUTE = "auth/support"
const val AUTH_LEGAL_ROUTE = "auth/legal"

// The view model is scoped to the auth graph's entry, so all auth screens share it.
@Composable
fun obtainAuthViewModel(navController: NavController, backStackEntry: NavBackStackEntry) : AuthViewModel {
    val parentEntry = remember(backStackEntry) {
        // This route string must match the one navigateToLogout registers, or the lookup fails.
        navController.getBackStackEntry("auth?logout={logout}")
    }
    return hiltViewModel<AuthViewModel>(parentEntry)
}

// Clears the current graph and makes the auth graph its start destination.
fun NavController.navigateToLogout(logout: Boolean) {
    navigate("auth?logout=$logout") {
        popUpTo(graph.id, PopUpToInclusive)
        // Changing the start destination lets back from auth not return to cleared screens.
        graph.setStartDestination("auth?logout={logout}")
        launchSingleTop = true
    }
}
