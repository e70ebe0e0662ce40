package auth.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel

// The view model is scoped to the auth graph's entry, so all auth screens share it.
@Composable
fun obtainAuthViewModel(navController: NavController, backStackEntry: NavBackStackEntry) : AuthViewModel {
    val parentEntry = remember(backStackEntry) {
        // This route string must match the one navigateToLogout registers, or the lookup fails.
        navController.getBackStackEntry("auth?logout={logout}")
    }
    val provider = J1.a_2.a(parentEntry)
    // Entries without a default factory fall back to the library's empty extras.
    val extras = (parentEntry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: M1.a_2.a_3.b
    return N1.e_2.a(
        ru.dravitia.mobile.feature_auth.ui.vm.AuthViewModel::class.java, parentEntry, provider, extras
    )
}

// Clears the current graph and makes the auth graph its start destination.
fun NavController.navigateToLogout(logout: Boolean) {
    navigate("auth?logout=$logout") {
        popUpTo(graph.k, PopUpToInclusive)
        // Changing the start destination lets back from auth not return to cleared screens.
        graph.setStartDestination("auth?logout={logout}")
        b = true
    }
}
