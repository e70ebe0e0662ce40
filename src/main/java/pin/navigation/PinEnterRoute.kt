/*
 * Draws the PIN entry screen and wires biometric unlock into it. It reads two flags from the
 * navigation arguments, builds a biometric prompt bound to the hosting activity, runs a one-time
 * biometric check on first composition, and passes view model events to a result handler that can
 * navigate or call onCancel and onFallback. The view model's state values drive the keypad, whose
 * actions lead back to the view model or the prompt.
 */
package pin.navigation

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.composableCollect
import app.consent.ui.PinKeypad
import app.workman.details.findActivity
import ru.dravitia.mobile.feature_pin.R
import ru.dravitia.mobile.feature_pin.ui.vm.PinEnterViewModel

internal class PinEnterRoute(
    private val navController: NavController,
    private val onSuccess: () -> Unit,
    private val onCancel: () -> Unit,
    private val onFallback: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        val viewModel = hiltViewModel<PinEnterViewModel>()

        // A missing argument bundle or a missing key reads as false.
        val checkNav = remember(backStackEntry) { backStackEntry.arguments?.getBoolean("check") == true }
        val popBack = remember(backStackEntry) { backStackEntry.arguments?.getBoolean("popBack") == true }

        // remember without keys keeps the manager, prompt and prompt info for as long as this
        // screen stays composed, so the callback keeps the view model obtained on first
        // composition.
        val biometricManager = remember {
            BiometricManager.from(context)
        }

        val biometricPrompt = remember {
            // If findActivity returns null the prompt stays null, which
            // BiometricAuthenticateAction treats as a no-op.
            context.findActivity()?.let {
                BiometricPrompt(
                    it,
                    PinBiometricCallback(viewModel)
                )
            }
        }

        val promptInfo = remember {
            val title = context.getString(R.string.pinenter_fingerprint)
            val negativeText = context.getString(R.string.action_cancel)

            // BiometricPrompt requires negative button text when device credentials are not among
            // the allowed authenticators, as here with only BIOMETRIC_WEAK.
            BiometricPrompt.PromptInfo.Builder().apply {
                setTitle(title)
                setNegativeButtonText(negativeText)
                setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            }.build()
        }

        // The Unit key runs the check once each time this screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            PinEnterBiometricCheck(viewModel, checkNav, biometricManager, biometricPrompt, promptInfo)()
        }

        val resultHandler = PinEnterResultHandler(popBack, navController, checkNav, viewModel, onCancel, onFallback)
        viewModel.eventFlow.composableCollect { resultHandler(it) }

        PinKeypad(
            viewModel.isProcessing.value,
            viewModel.isPinVisible.value,
            viewModel.isFingerprintVisible.value,
            viewModel.isSuccess.value,
            viewModel.isError.value,
            viewModel.pin.value.length,
            PinSubmitReference(viewModel),
            PinBackspaceReference(viewModel),
            BiometricAuthenticateAction(biometricPrompt, promptInfo),
            onSuccess
        )
    }
}
