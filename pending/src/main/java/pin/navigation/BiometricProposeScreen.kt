package pin.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import app.consent.ui.ConsentPrompt
import app.consent.ui.ConsentType
import kotlinx.coroutines.launch
import pin.ui.SetBiometricCoroutine
import ru.dravitia.mobile.feature_pin.ui.vm.BiometricProposeViewModel

/**
 * Both answers launch the biometric setting in the view model scope and call onSkip at once,
 * without waiting for that write to finish.
 */
internal class BiometricProposeScreen(private val onSkip: () -> Unit) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<BiometricProposeViewModel>()
        ConsentPrompt(
            prompt = ConsentType.BIO,
            onYes = {
                viewModel.viewModelScope.launch { SetBiometricCoroutine(viewModel, false) }
                onSkip()
            },
            onNo = {
                viewModel.viewModelScope.launch { SetBiometricCoroutine(viewModel, true) }
                onSkip()
            }
        )
    }
}
