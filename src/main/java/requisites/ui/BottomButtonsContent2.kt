/*
 * Renders the requisites form: a column of masked number inputs for the account (only when
 * isSmzOrNp), the BIK with bank suggestions and the correspondent account, followed by an orange
 * warning card. Each masked field writes its text back into RequisitesFormState through a setter
 * lambda paired with a regex. A field's error string is shown as supporting text and turns isError
 * on whenever it is non-null. The isSmzOrNp flag decides both whether the account field appears
 * and which warning text the card shows.
 */
package requisites.ui

import app.config.WorkmanType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column as QugoTitledSegment
import androidx.compose.ui.focus.FocusManager
import app.chart.SmallBodyText
import app.chat.bubble.BikInputLayout
import app.mask.InputMask as MaskedInputState
import app.theme.colors.AppPalette
import app.ui.actions.MaskedTextField as QugoTextField
import requisitesform.RequisitesFormErrors
import requisitesform.RequisitesFormState
import requisites.ui.UpdateFirstFieldLambda as SetFirstFieldLambda
import requisites.ui.NextFocusAction as AccountImeActionLambda
import requisites.ui.HideKeyboardAction as CorrAccountImeActionLambda
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion

/**
 * Section2 emits the fields column and the warning card as siblings, so inside
 * RequisitesFormContent's column they are 12dp apart. Its isLoading parameter receives the
 * caller's enabled flag and is passed on as enabled to all three inputs.
 */
@Composable
private fun Section2(
    workmanType: WorkmanType,
    form: RequisitesFormState,
    isLoading: Boolean,
    errors: RequisitesFormErrors,
    bikSuggestions: List<RDaDataBikSuggestion>,
    focusManager: FocusManager,
) {
    QugoTitledSegment {
        // Without isSmzOrNp the account field is left out and the column begins with the BIK
        // input.
        if (workmanType.isSmzOrNpCached()) {
            val value = form.account.value
            // Remembered with no key, so the mask and its setter stay bound to the form passed on
            // first composition.
            val inputMask = remember {
                // Accepts 1 to 20 digits, the length of an account number, shown ungrouped.
                MaskedInputState(SetFirstFieldLambda(form), Regex("\\d{1,20}"))
            }
            // Rebuilt on every recomposition from the focus manager and placed in all six
            // KeyboardActions slots (done, go, next, previous, search, send), so any IME action
            // the keyboard reports runs it.
            val accountImeAction = AccountImeActionLambda(focusManager)
            QugoTextField(
                enabled = isLoading,
                value = value,
                mask = inputMask,
                label = { Text(text = stringResource(id = R.string.checking_account)) },
                supportingText = errors.account,
                isError = errors.account != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    accountImeAction,
                    accountImeAction,
                    accountImeAction,
                    accountImeAction,
                    accountImeAction,
                    accountImeAction,
                ),
            )
        }
        val bikBankSuggestion = stringResource(id = R.string.bik_bank_suggestion)
        // The BIK text is read from form.bik.value; its change handler is remembered with form as
        // key, so a new form state gets a new SetSecondFieldLambda.
        BikInputLayout(
            enabled = isLoading,
            label = bikBankSuggestion,
            supportingText = errors.bik,
            isError = errors.bik != null,
            bik = form.bik.value,
            onBikChange = remember(form) { SetSecondFieldLambda(form) },
            bikSuggestions = bikSuggestions,
        )
        val value = form.corrAccount.value
        // Same pattern as the account mask, writing through SetThirdFieldLambda, and likewise
        // remembered without a key.
        val inputMask = remember {
            MaskedInputState(SetThirdFieldLambda(form), Regex("\\d{1,20}"))
        }
        // As with the account field, one HideKeyboardAction fills every slot; this is the last
        // input, so its IME key is Done rather than Next.
        val corrAccountImeAction = CorrAccountImeActionLambda(focusManager)
        // The 12dp bottom padding adds to the parent's 12dp spacing, leaving 24dp between this
        // field and the warning card.
        QugoTextField(
            modifier = Modifier.padding(bottom = 12.dp),
            enabled = isLoading,
            value = value,
            mask = inputMask,
            label = { Text(text = stringResource(id = R.string.correspondent_account)) },
            supportingText = errors.corrAccount,
            isError = errors.corrAccount != null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                corrAccountImeAction,
                corrAccountImeAction,
                corrAccountImeAction,
                corrAccountImeAction,
                corrAccountImeAction,
                corrAccountImeAction,
            ),
        )
    }

    // Card colours come from the extended palette's composition local: the orange card background
    // with its matching content colour.
    val extendedColors = AppPalette.extendedColorsLocal.current
    Card(
        backgroundColor = extendedColors.orangeCard,
        contentColor = extendedColors.onOrangeCard,
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_triangle),
                contentDescription = null,
            )

            // Same isSmzOrNp check as the account field, so the warning matches whether that field
            // is shown; other workmen get the entrepreneur text.
            if (workmanType.isSmzOrNpCached()) {
                SmallBodyText(
                    text = stringResource(id = R.string.requisites_warning_for_smz),
                )
            } else {
                SmallBodyText(
                    text = stringResource(id = R.string.requisites_warning_for_entrepreneur),
                )
            }
        }
    }
}

/**
 * Returns isSmzOrNp as is, read again on each of its two calls.
 */
private fun WorkmanType.isSmzOrNpCached() = isSmzOrNp

/**
 * The requisites form: the account, BIK (with the bank suggestions) and correspondent account
 * fields with their server errors, and the warning for the workman's taxpayer type.
 */
@Composable
fun RequisitesFormContent(
    workmanType: WorkmanType,
    requisitesFormState: RequisitesFormState,
    enabled: Boolean,
    requisitesFormErrors: RequisitesFormErrors,
    bikSuggestions: List<RDaDataBikSuggestion>,
    focusManager: FocusManager,
) = QugoTitledSegment(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
    // The outer column supplies 16dp padding around the form and 12dp spacing between the fields
    // column and the card.
    Section2(workmanType, requisitesFormState, enabled, requisitesFormErrors, bikSuggestions, focusManager)
}
