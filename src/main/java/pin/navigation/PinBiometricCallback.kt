/*
 * Biometric prompt callback that reacts only to success, running the view model's onBioSuccess in
 * the view model's own scope; errors and failures fall to the base class's empty handlers.
 */
package pin.navigation

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pin.ui.onBioSuccess
import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal class PinBiometricCallback(val viewModel: PinEnterViewModel) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        viewModel.viewModelScope.launch {
            viewModel.onBioSuccess()
        }
    }
}
