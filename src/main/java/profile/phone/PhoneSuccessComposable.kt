/*
 * Shows the success screen after a phone change, with the number read from PhoneSuccessViewModel's
 * user state.
 */
package profile.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.phonesuccess.PhoneSuccessScreen
import ru.dravitia.mobile.feature_profile.ui.phone.success.PhoneSuccessViewModel

class PhoneSuccessComposable(private val navController: NavController) {

    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<PhoneSuccessViewModel>()
        val user by viewModel.user.collectAsState()
        // Shows an empty number while user is still null.
        PhoneSuccessScreen(onNext = navController::popBackStack, newPhone = user?.phoneNumber ?: "")
    }
}
