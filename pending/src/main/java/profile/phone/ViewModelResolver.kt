package profile.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel

object ViewModelResolver {
    /**
     * The phone-change steps share one view model, kept by the "profile/phone" graph entry, so
     * the number typed on the first step is the one the code is sent to.
     */
    @Composable
    fun phoneViewModel(navController: NavController, backStackEntry: NavBackStackEntry): PhoneViewModel {
        // Keyed on backStackEntry, so the owner is resolved again only when that entry changes.
        val navEntry = remember(backStackEntry) { navController.getBackStackEntry("profile/phone") }
        return hiltViewModel(navEntry)
    }
}
