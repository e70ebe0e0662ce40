/*
 * Builds the personal-data step of a form in Compose, with every field reading from and writing to
 * the holders in a ProfileFieldsState and showing messages from a ProfileFieldsError. ProfileForm
 * lays out name, gender, optional birth, and email fields, using FormTextField for the masked name
 * inputs. FormScreen wraps the step in a Scaffold with a top bar and hands the same state and
 * error objects on to DocumentStepContent. Fields move focus forward on the keyboard action
 * through a shared LocalFocusManager, so their order in ProfileForm is also the keyboard order.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import app.chart.HeadlineText
import app.chart.HelpButton
import app.chart.TopAppBar
import app.config.WorkmanType
import app.mask.InputMask
import ru.dravitia.mobile.core_data.data.remote.response.Gender
import app.ui.actions.ActionButton
import app.ui.actions.CheckboxRow
import app.ui.actions.DateField
import app.ui.actions.MaskedTextField
import app.ui.actions.TextFieldWithSupportingText
import androidx.compose.ui.res.stringResource

/**
 * A masked single-line text field whose keyboard action moves focus to the next field.
 */
@Composable
fun FormTextField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        supportingText: String?,
        enabled: Boolean,
        modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    // remember has no keys, so the mask is built once for this call site and keeps the
    // onValueChange passed on first composition; a different lambda passed on a later
    // recomposition is not seen.
    val mask: InputMask = remember {
        InputMask( onValueChange = onValueChange, pattern = InputMask.cyrillicWordsPattern )
    }

    // Any non-null supportingText is treated as an error, so a null message shows a plain field
    // and a non-null one shows it in the error state.
    MaskedTextField(
        value = value,
        enabled = enabled,
        mask = mask,
        label = { Text(label) },
        supportingText = supportingText,
        isError = supportingText != null,
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onAny = {
            focusManager.moveFocus(FocusDirection.Next)
        })
    )
}

/**
 * Emits its fields directly without its own layout container, so the caller's layout decides how
 * they are stacked.
 */
@Suppress("AnimateAsStateLabel")
@Composable
fun ProfileForm(
        enabled: Boolean,
        workmanType: WorkmanType,
        hideHeadline: Boolean,
        fieldState: app.forms.ProfileFieldsState,
        fieldError: app.forms.ProfileFieldsError
) {
    // Shared by the birth place and email fields' keyboard actions below.
    val focusManager = LocalFocusManager.current

    // The section headline is skipped when hideHeadline is true. The same flag also changes the
    // email field's keyboard action further down.
    if (!hideHeadline) {
        HeadlineText(
            text = stringResource(R.string.personal_data_personal),
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }

    FormTextField(
        label = stringResource(R.string.personal_data_last_name),
        value = fieldState.lastName.value,
        onValueChange = { fieldState.lastName.value = it },
        enabled = enabled,
        supportingText = fieldError.lastName,
        modifier = Modifier.padding(bottom = 12.dp)
    )

    FormTextField(
        label = stringResource(R.string.personal_data_first_name),
        value = fieldState.firstName.value,
        onValueChange = { fieldState.firstName.value = it },
        enabled = enabled,
        supportingText = fieldError.firstName,
        modifier = Modifier.padding(bottom = 12.dp)
    )

    // Checking this box only hides the middle-name field below. This code does not clear
    // fieldState.middleName, so any text already typed stays in the state.
    CheckboxRow(
        label = stringResource(R.string.no_middle_name),
        checked = fieldState.noMiddleName.value,
        enabled = enabled,
        onCheckedChange = {
            fieldState.noMiddleName.value = it
        }
    )

    // Enter and exit each run a 300 ms vertical expand or shrink anchored at the top, combined
    // with a 300 ms fade, so the fields below slide rather than jump.
    AnimatedVisibility(
        visible = !fieldState.noMiddleName.value,
        enter = expandVertically(
            animationSpec = tween(300),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(300)
        ),
        exit = shrinkVertically(
            animationSpec = tween(300),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(300)
        ),
        label = "AnimatedVisibilityVertical"
    ) {
        FormTextField(
            label = stringResource(R.string.personal_data_middle_name),
            value = fieldState.middleName.value,
            onValueChange = { fieldState.middleName.value = it },
            enabled = enabled,
            supportingText = fieldError.middleName,
            modifier = Modifier
        )
    }

    HeadlineText(
        text = stringResource(R.string.personal_data_genger),
        modifier = Modifier.padding(top = 24.dp)
    )

    // The two buttons act as one choice: each click overwrites fieldState.gender. If the gender
    // holds any value other than MAN or WOMAN, neither button is shown as checked.
    Row {
        val isMan = fieldState.gender.value == Gender.MAN
        ActionButton(
            checked = isMan,
            enabled = enabled,
            text = stringResource(R.string.man),
            onClick = {
                fieldState.gender.value = Gender.MAN
            }
        )

        val isWoman = fieldState.gender.value == Gender.WOMAN
        ActionButton(
            checked = isWoman,
            enabled = enabled,
            text = stringResource(R.string.woman),
            onClick = {
                fieldState.gender.value = Gender.WOMAN
            }
        )
    }

    // Birth date and birth place are composed only when workmanType.isSmzOrNpAlt() returns true.
    // Otherwise they are absent from the screen and from the focus order.
    if (workmanType.isSmzOrNpAlt()) {

        // The arguments after modifier are positional and bind in order to DateField's following
        // parameters. The third is the error flag (birthDate != null), the fourth its message, and
        // the last the enabled flag, so reordering them changes their meaning.
        DateField(
            label = stringResource(R.string.personal_data_birthdate),
            value = fieldState.birthDate.value,
            onValueChange = {
                fieldState.birthDate.value = it
            },
            modifier = Modifier.padding(bottom = 12.dp),
            true,
            false,
            fieldError.birthDate != null,
            fieldError.birthDate,
            enabled
        )

        // Unlike FormTextField, this field has no input mask and takes its error flag directly
        // from fieldError.birthPlace.
        TextFieldWithSupportingText(
            label = { Text(stringResource(R.string.personal_data_birth_place)) },
            value = fieldState.birthPlace.value,
            enabled = enabled,
            isError = fieldError.birthPlace != null,
            supportingText = fieldError.birthPlace,
            onValueChange = {
                fieldState.birthPlace.value = it
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onAny = {
                focusManager.moveFocus(FocusDirection.Next)
            }),
            modifier = Modifier.padding(bottom = 12.dp)
        )
    }
    // Here isError depends only on fieldError.email, while the supporting text falls back to a
    // hint string when there is no error. The hint is therefore shown without the error state,
    // e.g. a null error gives a normal field with the hint beneath.
    TextFieldWithSupportingText(
        label = { Text(stringResource(R.string.email)) },
        value = fieldState.email.value,
        enabled = enabled,
        isError = fieldError.email != null,
        supportingText = fieldError.email ?: stringResource(R.string.on_email_we_will_send_you_a_contract_in_case_you_want_this_document_on_paper_please_indicate),
        onValueChange = {
            fieldState.email.value = it
        },
        modifier = Modifier.padding(bottom = 12.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = if (hideHeadline) ImeAction.Done else ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onAny = {
            if (hideHeadline)
                focusManager.clearFocus()
            else
                focusManager.moveFocus(FocusDirection.Next)
        })
    )
}
// ==== ProfileForm end ================================


@Composable
fun FormScreen(
        onBackPressed: () -> Unit,
        isLoading: Boolean,
        workmanType: WorkmanType,
        fieldState: app.forms.ProfileFieldsState,
        fieldError: app.forms.ProfileFieldsError,
        onHelpClick: () -> Unit,
        onSubmitClick: () -> Unit,
        showSecondaryAction: Boolean = false,
        onSecondaryClick: () -> Unit = {},
) {

    // The top bar's help button forwards to onHelpClick, and the content Surface is padded by the
    // Scaffold's padding values so it starts below the bar.
    Scaffold(
            topBar = {
                TopAppBar(
                        title = stringResource(R.string.document_step_title),
                        subtitle = stringResource(R.string.local_personal_data_subtitle),
                        onBackPressed = onBackPressed,
                        actions = {
                            HelpButton { onHelpClick() }
                        }
                )
            }
    ) { paddingValues ->
        Surface(
                modifier = Modifier.padding(paddingValues)
        ) {
            // onSubmitClick is passed as onPrimaryClick. The other arguments, including the
            // secondary action flag and callback, are passed through unchanged.
            DocumentStepContent(
                    isLoading = isLoading,
                    workmanType = workmanType,
                    fieldState = fieldState,
                    fieldError = fieldError,
                    showSecondaryAction = showSecondaryAction,
                    onSecondaryClick = onSecondaryClick,
                    onPrimaryClick = onSubmitClick,
            )
        }
    }
}
