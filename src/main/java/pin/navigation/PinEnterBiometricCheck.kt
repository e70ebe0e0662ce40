package pin.navigation

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pin.ui.setInitialState
import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal class PinEnterBiometricCheck(
    private val viewModel: PinEnterViewModel,
    private val biometricEnabled: Boolean,
    private val biometricPrompt: BiometricManager,
    private val prompt: BiometricPrompt?,
    private val promptInfo: BiometricPrompt.PromptInfo
) {
    operator fun invoke() {
        // isSuccess here means the device can authenticate with biometrics, not that a PIN check
        // passed.
        viewModel.isSuccess.value = biometricPrompt.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        viewModel.viewModelScope.launch {
            viewModel.setInitialState(biometricEnabled)
            // The prompt is shown only when biometrics are enabled, the device supports them and
            // isError (the stored biometric flag) is set, read after the initial state has loaded
            // it; a null prompt does nothing.
            if (biometricEnabled && viewModel.isSuccess.value && viewModel.isError.value) prompt?.authenticate(promptInfo)
        }
    }
}
