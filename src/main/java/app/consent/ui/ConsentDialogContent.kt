package app.consent.ui

import androidx.compose.runtime.Composable

@Composable
fun ConsentDialogContent(
    isEnabled: Boolean,
    step: Int,
    simplerLabel: Boolean,
    fullHeight: Boolean,
    onDigitInput: (String) -> Unit,
    onSkip: () -> Unit,
    onEnable: () -> Unit,
    onDismiss: () -> Unit
) {
    // simplerLabel is passed as skipButtonEnabled and fullHeight as enableBiometricsEnabled, so
    // the names differ across this call.
    PinPadLayout(
        step = step,
        skipButtonEnabled = simplerLabel,
        enableBiometricsEnabled = fullHeight,
        onSkipButton = onSkip,
        onEnableBiometrics = onEnable,
        onPinEnter = onDigitInput,
        onClearButton = onDismiss,
        showSkipButton = isEnabled
    )
}
