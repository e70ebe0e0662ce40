/*
 * Builds the organization details form from text fields bound to a shared JuristicFieldsState.
 * Each field reads its value from that state and writes edits back through a remembered InputMask
 * or lambda, while its error text comes from JuristicFieldsError. AddressFormFields lays out the
 * fields, and AddressFormScreen wraps them in a Scaffold whose top bar and content come from other
 * composables in this package. WorkmanType decides which OGRN label and digit limit, which company
 * name prefix and whether the KPP field appear.
 */
package app.ui.workman

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.chart.HeadlineText
import app.chart.TopAppBar
import app.config.WorkmanType
import app.forms.JuristicFieldsError
import app.forms.JuristicFieldsState
import app.mask.InputMask
import app.ui.actions.MaskedTextField
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Emits the fields in a fixed order: OGRN, then KPP only for OOO or PAO, then company name, then
 * legal address. Each Next IME action calls FocusDirection.Next, so focus moves to the next
 * visible field in that order. When hideTitle is true, the headline is skipped and the address
 * field gets isLast as true.
 */
@Composable
fun AddressFormFields(
    isEnabled: Boolean,
    workmanType: WorkmanType,
    hideTitle: Boolean,
    fieldState: JuristicFieldsState,
    fieldError: JuristicFieldsError,
    addressSuggestions: List<RDaDataAddressSuggestion>,
) {
    // Read once here so every keyboard action in this form moves focus through the same manager.
    val focusManager = LocalFocusManager.current

    // Заголовок формы
    if (!hideTitle) {
        HeadlineText(
            text = stringResource(R.string.title_form_organization_info_input),
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }

    // Keyed on workmanType as well as fieldState, so switching between IP and another type
    // rebuilds the mask with the other digit limit. Without that key, the old pattern would stay
    // remembered.
    val ogrnMaskConverter = remember(workmanType, fieldState) {
        // For IP the pattern accepts 1 to 15 digits, otherwise 1 to 13. For example, a 14 digit
        // entry matches only the IP pattern.
        InputMask(
            onValueChange = { ogrn -> fieldState.ogrn.value = ogrn },
            pattern = if (workmanType.isIp) {
                "\\d{1,15}".toRegex()
            } else {
                "\\d{1,13}".toRegex()
            }
        )
    }
    // isError and supportingText both come from fieldError.ogrn, so a non-null message marks the
    // field as an error and shows that text.
    MaskedTextField(
        value = fieldState.ogrn.value,
        mask = ogrnMaskConverter,
        enabled = isEnabled,
        modifier = Modifier.padding(bottom = 12.dp),
        label = {
            Text(stringResource(if (workmanType.isIp) R.string.label_ogrnip else R.string.label_ogrn))
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions { focusManager.moveFocus(FocusDirection.Next) },
        isError = fieldError.ogrn != null,
        supportingText = fieldError.ogrn
    )

    if (workmanType.isOooOrPao) {
        // Keyed on fieldState, so the mask writes to the form state shown; this block stays in
        // composition only while the type is OOO or PAO.
        val kppMaskConverter = remember(fieldState) {
            InputMask(
                onValueChange = { kpp -> fieldState.kpp.value = kpp },
                pattern = "\\d{1,9}".toRegex()
            )
        }
        MaskedTextField(
            value = fieldState.kpp.value,
            mask = kppMaskConverter,
            enabled = isEnabled,
            modifier = Modifier.padding(bottom = 12.dp),
            label = { Text(stringResource(R.string.label_kpp)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions { focusManager.moveFocus(FocusDirection.Next) },
            isError = fieldError.kpp != null,
            supportingText = fieldError.kpp
        )
    }

    // Rebuilt when workmanType changes, so the name template follows the current tax type.
    val nameMaskConverter = remember(workmanType, fieldState) {
        // The template is chosen from workmanType.taxType. Any id other than OOO, IP or PAO gives
        // a null template.
        InputMask(
            template = when (workmanType.taxType) {
                RWorkmanTaxpayerType.Id.OOO -> "ООО "
                RWorkmanTaxpayerType.Id.IP -> "ИП "
                RWorkmanTaxpayerType.Id.PAO -> "АО "
                else -> null
            },
            onValueChange = { name -> fieldState.companyName.value = name },
        )
    }
    // Uses word capitalization and sets no keyboardType, unlike the numeric OGRN and KPP fields.
    MaskedTextField(
        value = fieldState.companyName.value,
        mask = nameMaskConverter,
        enabled = isEnabled,
        modifier = Modifier.padding(bottom = 12.dp),
        label = { Text(stringResource(R.string.label_company_name)) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions { focusManager.moveFocus(FocusDirection.Next) },
        isError = fieldError.companyName != null,
        supportingText = fieldError.companyName
    )

    // Remembered per fieldState, so the same lambda instance is passed on each recomposition
    // instead of a new one.
    val onLegalAddressChange = remember(fieldState) {
        { address: String -> fieldState.legalAddress.value = address }
    }
    // isLast takes its value from hideTitle rather than from the field's position in the form.
    AddressSuggestionField(
        value = fieldState.legalAddress.value,
        onValueChange = onLegalAddressChange,
        addressSuggestions = addressSuggestions,
        label = stringResource(R.string.label_legal_address),
        isEnabled = isEnabled,
        supportingText = fieldError.legalAddress,
        isLast = hideTitle,
    )
}

/**
 * Places the form under a top bar with a title, subtitle, back action and help action. By default,
 * showHelp is false and bottomAction does nothing.
 */
@Composable
fun AddressFormScreen(
    onBackPressed: () -> Unit,
    isEnabled: Boolean,
    workmanType: WorkmanType,
    fieldState: JuristicFieldsState,
    fieldError: JuristicFieldsError,
    addressSuggestions: List<RDaDataAddressSuggestion>,
    onHelpClick: () -> Unit,
    onSubmitClick: () -> Unit,
    showHelp: Boolean = false,
    bottomAction: () -> Unit = {},
) {
    // The Scaffold hands its content paddings to the Surface, which applies them so the form is
    // laid out below the top bar.
    Scaffold(
            topBar = {
                TopAppBar(
                        title = stringResource(R.string.title_form_organization_info_input),
                        subtitle = stringResource(R.string.subtitle_form_organization_info_input),
                        onBackPressed = onBackPressed,
                        actions = { HelpButtonContent2(onHelpClick) },
                )
            },
            content = { paddings ->
                Surface(modifier = Modifier.padding(paddings)) {
                    AddressFormContent2(
                            isReadOnly = isEnabled,
                            workmanType = workmanType,
                            fieldState = fieldState,
                            fieldError = fieldError,
                            addressSuggestions = addressSuggestions,
                            showHelp = showHelp,
                            bottomAction = bottomAction,
                            onSubmitClick = onSubmitClick
                    )
                }
            }
    )
}
