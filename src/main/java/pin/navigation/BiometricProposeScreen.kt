package pin.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.consent.ui.ConsentPrompt
import app.consent.ui.ConsentType
import kotlinx.coroutines.launch
import pin.ui.setBiometric
import ru.dravitia.mobile.feature_pin.ui.vm.BiometricProposeViewModel

/**
 * Both answers store the biometric setting in the view model scope and call onSkip once that
 * write is done, so that leaving the screen can't cancel it.
 */
internal class BiometricProposeScreen(private val onSkip: () -> Unit) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<BiometricProposeViewModel>()
        ConsentPrompt(
            type = ConsentType.BIO,
            onSkipClick = {
                viewModel.viewModelScope.launch { viewModel.setBiometric(false); onSkip() }
            },
            onEnableClick = {
                viewModel.viewModelScope.launch { viewModel.setBiometric(true); onSkip() }
            }
        )
    }
}
