/*
 * Click action that shows the biometric prompt, doing nothing when no prompt could be built.
 */
package pin.navigation

import androidx.biometric.BiometricPrompt

internal class BiometricAuthenticateAction(val prompt: BiometricPrompt?, val promptInfo: BiometricPrompt.PromptInfo) : () -> Unit {
    override fun invoke() {
        prompt?.authenticate(promptInfo)
    }
}
