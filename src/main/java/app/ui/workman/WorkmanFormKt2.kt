/*
 * Builds the workman form screen in Jetpack Compose: WorkmanScreen wraps a top bar with back and
 * help actions around AccountsContent, with a submit button below it. AccountsContent reads and
 * writes the InvitesFieldsState it is given, so checkbox taps change allowPartialTaxPayments,
 * trusted and contract in place, and the checkboxes take their checked state from those same
 * fields. isReadOnly reaches every checkbox and the submit button as enabled = !isReadOnly. The
 * contract rows, the back action and the help action get no such flag.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.Divider
import app.chart.HeadlineText
import app.chart.HelpButton
import app.chart.SmallBodyText
import app.chart.TopAppBar
import app.chat.bubble.TitleSubtitleRow
import app.config.WorkmanType
import app.forms.InvitesFieldsState
import app.ui.actions.FilledIconButton as ActionButton
import app.ui.actions.ActionCheckbox
import ru.dravitia.mobile.R.string as strings

/**
 * Shows the partial-tax checkbox only when workmanType.isSmz is true. The two per-account sections
 * appear only while fieldState.accounts is non-empty: trusted-account checkboxes backed by
 * fieldState.trusted, and bank-account entries backed by fieldState.contract.
 */
@Composable
fun AccountsContent(
    enabled: Boolean,
    workmanType: WorkmanType,
    fieldState: InvitesFieldsState,
    onContractClick: (Int) -> Unit
) {
    if (workmanType.isSmz) {
        HeadlineText(
            text = stringResource(strings.workman_partial_tax_headline),
            modifier = Modifier.padding(vertical = 12.dp)
        )

        ActionCheckbox(
            text = stringResource(strings.workman_partial_tax_checkbox_label),
            checked = fieldState.allowPartialTaxPayments.value,
            onCheckedChange = { fieldState.allowPartialTaxPayments.value = it },
            enabled = enabled
        )
    }

    // Enter fades in while expanding down from the top edge, and exit shrinks toward the top while
    // fading out, each over 300 ms. The account sections therefore slide in or out whenever
    // accounts goes between empty and non-empty.
    AnimatedVisibility(
        visible = fieldState.accounts.isNotEmpty(),
        enter = fadeIn(animationSpec = tween(300)) + expandVertically(
            animationSpec = tween(300),
            expandFrom = Alignment.Top
        ),
        exit = shrinkVertically(
            animationSpec = tween(300),
            shrinkTowards = Alignment.Top
        ) + fadeOut(animationSpec = tween(300)),
        label = "AnimatedVisibilityVertical"
    ) {
        Column {
            HeadlineText(
                text = stringResource(strings.workman_trusted_accounts_headline),
                modifier = Modifier.padding(vertical = 12.dp)
            )

            SmallBodyText(
                text = stringResource(strings.workman_trusted_accounts_description),
                modifier = Modifier.padding(bottom = 12.dp)
            )

            // One checkbox per account, checked while its id is in fieldState.trusted; the label
            // formats the account's displayName into the string resource.
            fieldState.accounts.forEach { account ->
                ActionCheckbox(
                    text = stringResource(
                        strings.workman_trusted_accounts_checkbox_label,
                        account.displayName
                    ),
                    checked = account.id in fieldState.trusted,
                    onCheckedChange = { checked ->
                        val id = account.id
                        when {
                            // Each branch runs only when the collection has to change. For
                            // example, checked = true with id 5 already in trusted matches neither
                            // branch, so trusted is left as it is.
                            checked && id !in fieldState.trusted -> {
                                fieldState.trusted += id
                            }

                            !checked && id in fieldState.trusted -> {
                                fieldState.trusted -= id
                            }
                        }
                    },
                    enabled = enabled
                )
            }

            HeadlineText(
                text = stringResource(strings.workman_bank_accounts_headline),
                modifier = Modifier.padding(vertical = 12.dp)
            )

            SmallBodyText(text = stringResource(strings.workman_bank_accounts_description))
            // index is zero-based, so the headline gets index + 1: the first account is shown as 1
            // and the third as 3.
            fieldState.accounts.forEachIndexed { index, account ->
                BodyText(
                    text = stringResource(
                        strings.workman_bank_accounts_item_headline,
                        index + 1
                    ),
                    modifier = Modifier.padding(top = 12.dp)
                )

                ActionCheckbox(
                    text = stringResource(
                        strings.workman_bank_accounts_checkbox_label,
                        account.displayName
                    ),
                    checked = account.id in fieldState.contract,
                    onCheckedChange = { checked ->
                        val id = account.id
                        when {
                            // Same guarded add and remove as for trusted, but against
                            // fieldState.contract. The two collections are updated separately, so
                            // one account id can be in either, both or neither.
                            checked && id !in fieldState.contract -> {
                                fieldState.contract += id
                            }

                            !checked && id in fieldState.contract -> {
                                fieldState.contract -= id
                            }
                        }
                    },
                    enabled = enabled
                )

                // The click passes the account id up to onContractClick. The row receives no
                // enabled flag, so it is not tied to isReadOnly.
                TitleSubtitleRow(
                    title = stringResource(strings.contract_name),
                    subtitle = account.displayName,
                    onClick = { onContractClick(account.id) }
                )
            }
        }
    }
}

@Composable
fun WorkmanScreen(
    onBackPressed: () -> Unit,
    isReadOnly: Boolean,
    workmanType: WorkmanType,
    fieldState: InvitesFieldsState,
    onContractClick: (Int) -> Unit,
    onHelpClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                stringResource(strings.workman),
                stringResource(strings.workman_toolbar_subtitle),
                onBackPressed,
                actions = { HelpButton(onHelpClick) }
            )
        },
        content = { paddingValues ->
            Surface(modifier = Modifier.padding(paddingValues)) {
                // Scaffold padding, then safe-drawing insets, then 16 dp on the sides and 28 dp at
                // the bottom are applied in that order, so the margins add on top of the
                // system-bar insets.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.safeDrawing)
                        .padding(start = 16.dp, end = 16.dp, bottom = 28.dp)
                ) {
                    Divider(thickness = 1f)
                    Spacer(Modifier.height(16.dp))

                    // The form content is editable only when the screen is not read-only.
                    AccountsContent(
                        enabled = !isReadOnly,
                        workmanType = workmanType,
                        fieldState = fieldState,
                        onContractClick = onContractClick
                    )

                    // Weight 1 inside the Column takes up the leftover height, which pushes the
                    // submit button to the bottom when the content is short.
                    Spacer(Modifier.weight(1f))

                    // Submit is disabled in read-only mode; it draws
                    // SecondaryButtons.confirmButton as its content.
                    ActionButton(
                        onClick = onSubmitClick,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        enabled = !isReadOnly,
                        content = SecondaryButtons.confirmButton
                    )
                }
            }
        }
    )
}
