/*
 * Builds a two-step modal for reversing a receipt, with the state held in OfferReverseReceiptModal
 * and passed down. ReasonSelector reports the picked ReverseReceiptVariant into selectedReason,
 * which enables the confirm button. The first press sets confirmed and starts a 10-second
 * countdown. That swaps the selector for ReasonDescription through ContentTransitionSpec and keeps
 * the button disabled until the countdown reaches zero. A second press then passes the chosen
 * RReverseReceipt.Reason to onReverseClick.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.LayoutPreview
import app.chart.ModifiedText
import app.chart.SmallBodyText
import app.receipt.ReverseReceiptVariant
import app.theme.colors.AppPalette
import androidx.compose.material.IconButton
import app.ui.actions.OutlinedIconButton
import app.ui.actions.TextFieldWithSupportingText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt

@Composable
fun OfferReverseReceiptModal(
    onDismissClick: () -> Unit,
    onReverseClick: (RReverseReceipt.Reason) -> Unit,
) {
    var countdown by remember { mutableIntStateOf(0) }
    // The effect is keyed on countdown, so each decrement restarts it: setting 10 ticks down to 0
    // in about ten seconds, one step per second, and at 0 the effect does nothing.
    LaunchedEffect(countdown) {
        if (countdown > 0) {
            delay(1000)
            countdown--
        }
    }

    var selectedReason by remember {
        mutableStateOf<ReverseReceiptVariant?>(null)
    }

    var confirmed by remember {
        mutableStateOf(false)
    }

    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(bottom = 28.dp),
    ) {

        LayoutPreview()

        ModifiedText(
            stringResource(R.string.cheque_cancel_offer),
            Modifier.padding(vertical = 16.dp)
        )

        // True only after the first confirm press with a reason chosen; that state slides in the
        // read-only description in place of the selector.
        AnimatedContent(
            targetState = confirmed && selectedReason != null,
            modifier = Modifier.padding(top = 28.dp),
            transitionSpec = ContentTransitionSpec,
            label = "confirmed"
        ) {
            if (it) ReasonDescription(
                reason = selectedReason
            )
            else {
                ReasonSelector(
                    reason = selectedReason,
                    onReasonChange = {
                        selectedReason = it
                    }
                )
            }
        }

        val isReverseReceiptEnabled = selectedReason != null

        // The lambda reads selectedReason and confirmed through their State objects on every call,
        // so keeping it across recompositions still sees current values. It is rebuilt only when
        // onReverseClick changes.
        val onConfirm: () -> Unit = remember(onReverseClick) {
            {
                // With no reason selected, the press does nothing.
                selectedReason?.let {
                    // The second press, after confirmation, performs the reverse; the first press
                    // only arms it and starts the countdown.
                    if (confirmed) onReverseClick(
                        it.reason
                    )
                    else {
                        confirmed = true
                        countdown = 10
                    }
                }
            }
        }

        // Arguments are positional and follow ReverseConfirmButton's parameter order: dismiss,
        // confirm, countdown, enabled flag.
        ReverseConfirmButton(
            onDismissClick,
            onConfirm,
            countdown,
            isReverseReceiptEnabled
        )
    }
}

/**
 * Shows the dismiss button and the confirm button stacked with 8dp spacing; the confirm label
 * shows the remaining countdown while it runs.
 */
@Composable
private fun ReverseConfirmButton(
    onDismissClick: () -> Unit,
    onConfirm: () -> Unit,
    countdown: Int = 0,
    isReverseReceiptEnabled: Boolean = true
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedIconButton(
            onDismissClick,
            Modifier.fillMaxWidth(),
            content = ReceiptScreenLambdas.neutralButtonContent
        )

        // The third positional argument is enabled: true only when a reason is chosen and the
        // countdown is 0.
        IconButton(
            onConfirm,
            Modifier.fillMaxWidth(),
            isReverseReceiptEnabled && countdown == 0
        ) {
            // With countdown 7, the formatted string gets 7 and is upper-cased; at 0 the plain
            // cancellation label is shown.
            val title =
                if (countdown > 0) {
                    stringResource(R.string.cancel_operation_action, countdown).uppercase()
                } else stringResource(R.string.cancellation_operation_button).uppercase()

            Text(title)
        }
    }
}

/**
 * Shows the chosen reason's title, or an empty string for null, above a red-card Surface whose
 * content comes from ReceiptScreenLambdas.emptyContent.
 */
@Composable
private fun ReasonDescription(reason: ReverseReceiptVariant?) {
    Column {
        SmallBodyText(stringResource(R.string.chosen_receipt_cancel_reason), Modifier.padding(bottom = 4.dp))
        BodyText(reason?.title ?: "")

        val extendedColors = AppPalette.extendedColorsLocal.current
        Surface(
            modifier = Modifier.padding(top = 16.dp, bottom = 32.dp),
            color = extendedColors.redCard,
            contentColor = extendedColors.onRedCard,
            content = ReceiptScreenLambdas.emptyContent
        )
    }
}

/**
 * The menu's open state follows the read-only field's focus. onExpandedChange is ignored, so the
 * field opens and closes the menu only by gaining and losing focus.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReasonSelector(reason: ReverseReceiptVariant?, onReasonChange: (ReverseReceiptVariant) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    var expanded by remember {
        mutableStateOf(false)
    }

    // Built once and remembered, each entry pairing an RReverseReceipt.Reason with its label read
    // from context strings.
    val options = remember {
        listOf(
            ReverseReceiptVariant(
                RReverseReceipt.Reason.REFUND,
                context.getString(R.string.receipt_cancellation_kind_money_back)
            ),
            ReverseReceiptVariant(
                RReverseReceipt.Reason.REGISTRATION_MISTAKE,
                context.getString(R.string.receipt_cancellation_kind_operator_mistake)
            )
        )
    }

    Column {
        SmallBodyText(stringResource(R.string.receiptCancelReasonPlaceholder))

        // EmptyBooleanCallback discards the box's own expand requests, leaving expanded under the
        // focus handler's control.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = EmptyBooleanCallback,
            modifier = Modifier.padding(top = 8.dp, bottom = 128.dp),
        ) {
            // Shows the selected title, or the R.string.org_inn text while nothing is selected.
            TextFieldWithSupportingText(
                value = reason?.title ?: stringResource(R.string.org_inn),
                onValueChange = NoopStringAction,
                modifier = Modifier
                    .focusRequester(
                        focusRequester
                    )
                    .onFocusChanged { expanded = it.isFocused },
                readOnly = true,
                label = ReceiptScreenLambdas.titleContent,
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded) {
                        // The icon toggles the menu indirectly: clearing focus collapses it and
                        // requesting focus opens it, both through onFocusChanged.
                        if (expanded) focusManager.clearFocus() else focusRequester.requestFocus()
                    }
                },
            )
            // Dismissing clears focus in a coroutine, which collapses the menu through
            // onFocusChanged.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    scope.launch { focusManager.clearFocus() }
                }
            ) {
                // Picking an item reports it upward and clears focus, which closes the menu.
                options.forEach { option ->
                    DropdownMenuItem(
                        onClick = {
                            onReasonChange(option)
                            focusManager.clearFocus()
                        }
                    ) {
                        Text(option.title)
                    }
                }
            }
        }
    }
}
