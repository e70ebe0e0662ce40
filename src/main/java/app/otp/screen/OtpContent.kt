/*
 * Lays out the code-entry screen as a stateless composable: a label naming the phone, four
 * one-digit boxes, an animated error line and a resend button, all driven by values and callbacks
 * from the caller, such as OtpViewModel's state. Typing into a box passes the value up through
 * that box's callback and then moves focus forward, while the fourth box clears focus and reports
 * completion instead. Backspace on an empty box clears the box before it through onEmptyBackspace.
 * The error line slides in and out over 300 ms whenever isError changes, and the resend button is
 * enabled only while resendSeconds is 0.
 */
package app.otp.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.SmallBodyText
import app.ui.actions.OutlinedIconButton
import app.theme.Dimens

/**
 * The screen holds no state of its own: every digit, flag and counter comes from the caller, and
 * each change goes back only through the given callbacks, so the caller must store the new value
 * for the box to show it.
 */
@Composable
fun OtpContent(
        phone: String?,
        isRetry: Boolean,
        resendSeconds: Int,
        isError: Boolean,
        digit1: String,
        onDigit1Change: (String) -> Unit,
        digit2: String,
        onDigit2Change: (String) -> Unit,
        digit3: String,
        onDigit3Change: (String) -> Unit,
        digit4: String,
        onDigit4Change: (String) -> Unit,
        onResend: () -> Unit,
        onCodeComplete: () -> Unit,
        focusManager: FocusManager,
        focusRequester: FocusRequester
) {
    // verticalScroll lets the column be scrolled when its content is taller than the space it
    // gets.
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                            horizontal = Dimens.screenHorizontalPadding,
                            vertical = Dimens.screenVerticalPadding
                    )
    ) {

        // ── Label ────────────────────────────────────────────────────
        val maskedPhone =
                phone?.replaceFirst(
                        Regex("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d+)"),
                        "+$1 \$2 \$3-\$4-\$5"
                )
        // maskedPhone splits the first run of at least ten digits into groups of 1, 3, 3, 2 and
        // the rest, e.g. 71234567890 becomes +7 123 456-78-90, and a phone with no such run passes
        // through unchanged; a null phone selects the fallback strings, and isRetry selects the
        // wrong-code wording in both cases.
        val labelText: String =
                maskedPhone?.let { p: String ->
                    if (isRetry) stringResource(R.string.otp_label_wrong, p)
                    else stringResource(R.string.otp_label, p)
                }
                        ?: if (isRetry) stringResource(R.string.otp_label_wrong_fallback)
                        else stringResource(R.string.otp_label_fallback)

        SmallBodyText(text = labelText)

        // ── 4 code digit boxes ───────────────────────────────────────
        Row(modifier = Modifier.padding(vertical = 16.dp)) {
            // Only the first box gets focusRequester, so the caller can focus it, and it has no
            // onEmptyBackspace, so Backspace on an empty first box changes nothing.
            OtpField(
                    value = digit1,
                    onValueChange = { value ->
                        onDigit1Change(value)
                        if (value.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
                    },
                    isError = isError,
                    focusManager = focusManager,
                    focusRequester = focusRequester
            )
            // onEmptyBackspace clears the previous digit; remember keyed on onDigit1Change keeps
            // the same lambda instance across recompositions until that callback itself changes.
            OtpField(
                    value = digit2,
                    onValueChange = { value ->
                        onDigit2Change(value)
                        if (value.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
                    },
                    onEmptyBackspace = remember(onDigit1Change) { { onDigit1Change("") } },
                    isError = isError,
                    focusManager = focusManager
            )
            OtpField(
                    value = digit3,
                    onValueChange = { value ->
                        onDigit3Change(value)
                        if (value.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)
                    },
                    onEmptyBackspace = remember(onDigit2Change) { { onDigit2Change("") } },
                    isError = isError,
                    focusManager = focusManager
            )
            OtpField(
                    value = digit4,
                    onValueChange = { value ->
                        onDigit4Change(value)
                        if (value.isNotEmpty()) {
                            // The last box drops focus instead of moving it forward, since no box
                            // follows it.
                            focusManager.clearFocus()
                            // onDigit4Change has already run by this point, so the fourth digit is
                            // passed up before completion is reported; clearing the box passes an
                            // empty value and does not report completion.
                            onCodeComplete()
                        }
                    },
                    onEmptyBackspace = remember(onDigit3Change) { { onDigit3Change("") } },
                    isError = isError,
                    focusManager = focusManager
            )
        }

        // ── Error message ────────────────────────────────────────────
        AnimatedVisibility(
                visible = isError,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
                label = "AnimatedVisibilityVertical"
        ) { OtpErrorMessage() }

        Spacer(Modifier.weight(1f))

        // ── Resend button ────────────────────────────────────────────
        OutlinedIconButton(
                onClick = onResend,
                modifier = Modifier.fillMaxWidth(),
                enabled = resendSeconds == 0
        ) { with(NeutralButtonLabel(resendSeconds)) { invoke() } }
    }
}

/**
 * Shown under the boxes while the entered code is marked wrong.
 */
@Composable
private fun OtpErrorMessage() {
    // Reuses the retry fallback label text, drawn in the theme's error colour.
    SmallBodyText(
        text = stringResource(R.string.otp_label_wrong_fallback),
        color = MaterialTheme.colorScheme.error,
    )
}
