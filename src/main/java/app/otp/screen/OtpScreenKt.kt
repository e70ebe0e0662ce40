/*
 * Builds the two-step verification screen. OtpScreen binds OtpViewModel's four digits, error flag
 * and resend seconds to the stateless OtpScreenContent, and each digit edit is assigned straight
 * back to the matching view model property. OtpScreenContent wraps OtpContent in a Scaffold with a
 * top bar and shares one remembered FocusRequester and the local FocusManager with it. Whenever
 * isError is false, including on first composition, it waits half a second and then requests
 * focus. OtpInputField is one 64 dp numeric field that routes key events through
 * OtpKeyEventHandler and text edits through OtpInputValidator.
 */
package app.otp.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.chart.TopAppBar
import androidx.compose.material.OutlinedTextField
import kotlinx.coroutines.delay

@Composable
internal fun OtpScreen(
    onBackPressed: () -> Unit,
    isRetry: Boolean,
    phone: String?,
    viewModel: OtpViewModel,
) {
    OtpScreenContent(
        onBackPressed = onBackPressed,
        isRetry = isRetry,
        phone = phone,
        digit1 = viewModel.digit1,
        digit2 = viewModel.digit2,
        digit3 = viewModel.digit3,
        digit4 = viewModel.digit4,
        onDigitChanged1 = { viewModel.digit1 = it },
        onDigitChanged2 = { viewModel.digit2 = it },
        onDigitChanged3 = { viewModel.digit3 = it },
        onDigitChanged4 = { viewModel.digit4 = it },
        onOtpRequested = { viewModel.requestOtp() },
        onOtpEntered = { viewModel.sendCode() },
        isError = viewModel.isError,
        resendSeconds = viewModel.resendSeconds
    )
}

@Composable
fun OtpScreenContent(
    onBackPressed: () -> Unit,
    isRetry: Boolean,
    phone: String?,
    digit1: String,
    digit2: String,
    digit3: String,
    digit4: String,
    onDigitChanged1: (String) -> Unit,
    onDigitChanged2: (String) -> Unit,
    onDigitChanged3: (String) -> Unit,
    onDigitChanged4: (String) -> Unit,
    onOtpRequested: () -> Unit,
    onOtpEntered: () -> Unit,
    isError: Boolean,
    resendSeconds: Int,
) {
    // remember keeps the same FocusRequester across recompositions, so the delayed requestFocus
    // targets whichever field OtpContent attaches it to.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on isError, so any change cancels a pending delay and restarts the effect; while an
    // error is shown, focus is not requested.
    LaunchedEffect(isError) {
        if (isError) {
            return@LaunchedEffect
        }
        delay(500)
        // requestFocus throws if the requester is not yet attached to a composed node, so the
        // failure is logged instead of crashing the screen.
        try {
            focusRequester.requestFocus()
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }
    // The content lambda applies the Scaffold's paddings, so OtpContent is laid out below the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.two_step_verification),
                onBackPressed = onBackPressed,
            )
        },
        content = { paddings ->
            Surface(
                modifier = Modifier.padding(paddings)
            ) {
                // Values and callbacks pass through unchanged, with onResend receiving the request
                // callback and onCodeComplete the send callback.
                OtpContent(
                    phone = phone,
                    isRetry = isRetry,
                    isError = isError,
                    onResend = onOtpRequested,
                    resendSeconds = resendSeconds,
                    digit1 = digit1,
                    focusManager = focusManager,
                    focusRequester = focusRequester,
                    digit2 = digit2,
                    onDigit1Change = onDigitChanged1,
                    digit3 = digit3,
                    onDigit2Change = onDigitChanged2,
                    digit4 = digit4,
                    onDigit3Change = onDigitChanged3,
                    onDigit4Change = onDigitChanged4,
                    onCodeComplete = onOtpEntered,
                )
            }
        }
    )
}

/**
 * Only nextModifier is optional among the focus parts; when it is null, the field gets no
 * requester and cannot be focused programmatically from outside.
 */
@Composable
fun OtpInputField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: (() -> Unit)? = null,
    isError: Boolean,
    focusManager: FocusManager,
    nextModifier: FocusRequester? = null,
) {
    // m is built in steps so the focusRequester link can be skipped; the key handler is always
    // added last.
    var m = Modifier.size(64.dp).padding(end = 12.dp)
    if (nextModifier != null) {
        m = m.focusRequester(nextModifier)
    }
    // onPreviewKeyEvent sees keys before the text field does, and the handler is rebuilt on every
    // composition with the current value.
    m = m.onPreviewKeyEvent(OtpKeyEventHandler(value, onValueChange, onDone, focusManager))
    // Keyed on onValueChange, so the validator is reused until a different callback instance
    // arrives, and a new lambda from the caller rebuilds it.
    val onDigitInput = remember(onValueChange) { OtpInputValidator(onValueChange) }
    // The field shows value exactly as given, so the text changes only when the validator calls
    // onValueChange and the caller passes the new value back down.
    OutlinedTextField(
        value = value,
        onValueChange = onDigitInput,
        modifier = m,
        isError = isError,
        textStyle = LocalTextStyle.current.copy(
            textAlign = TextAlign.Center,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
    )
}
