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
    // simplerLabel is passed as skipEnabled and fullHeight as enableEnabled, so the names differ
    // across this call.
    PinPadLayout(
        step = step,
        skipEnabled = simplerLabel,
        enableEnabled = fullHeight,
        onSkip = onSkip,
        onEnable = onEnable,
        onDigitInput = onDigitInput,
        onDismiss = onDismiss,
        isEnabled = isEnabled
    )
}
