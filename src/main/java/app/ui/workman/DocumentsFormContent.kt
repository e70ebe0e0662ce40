/*
 * Composes the documents step's fields straight into the caller's layout and picks which ones to
 * show from the workman type's citizenship and flags. Two private helpers, one for text and one
 * for dates, bind each field both ways to a MutableState in DocumentsFieldsState. They also add
 * the error text and 12dp of spacing below each field. Errors from the handler are shown only when
 * showError is set.
 */
package app.ui.workman

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.WorkmanType
import app.forms.DocumentsFieldsError
import app.forms.DocumentsFieldsState
import app.ui.actions.DateField
import app.ui.actions.TextFieldWithSupportingText
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import java.util.Date

/**
 * The identity document fields of step 4, those the documents job sends for the workman type:
 * the passport and the registration address (picked from suggestions) for everyone, SNILS for NP,
 * and for foreign citizens the migration card, the registration list and the patent.
 */
@Composable
fun FormContent(
    showError: Boolean,
    state: WorkmanType,
    enabled: Boolean,
    suggestionsFieldsState: DocumentsFieldsState,
    fieldsErrorHandler: DocumentsFieldsError,
    suggestions: List<RDaDataAddressSuggestion>,
) {
    val fields = suggestionsFieldsState
    // With showError false, a freshly constructed DocumentsFieldsError is read instead, so the
    // handler's messages stay hidden until the caller asks for them.
    val errors = if (showError) fieldsErrorHandler else DocumentsFieldsError()
    val isRussian = state.citizenship == RCitizenship.Id.RUS
    // The passport series is asked only of Russian citizens and non-CIS residents.
    if (isRussian || state.isNonCisResident) {
        DocumentTextField(R.string.workman_passport_series, fields.passportSeries, errors.passportSeries, enabled)
    }
    DocumentTextField(R.string.workman_passport_number, fields.passportNumber, errors.passportNumber, enabled)
    DocumentDateField(R.string.workman_passport_date, fields.passportIssueDate, errors.passportIssueDate, enabled)
    // A Russian passport takes the issuer code and any other passport takes an expiry date, never
    // both. For example, a Russian NP sees series, number, issue date, issuer code, issued by, the
    // address and SNILS, with no migration or patent fields.
    if (isRussian) {
        DocumentTextField(R.string.workman_passport_issuer_code, fields.passportIssuerCode, errors.passportIssuerCode, enabled)
    } else {
        DocumentDateField(R.string.workman_passport_due_date, fields.passportDueDate, errors.passportDueDate, enabled)
    }
    DocumentTextField(R.string.workman_passport_issued_by, fields.passportIssuedBy, errors.passportIssuedBy, enabled)
    // Every change is written back to regAddress. The last flag is true only for Russian citizens
    // whose type is not NP.
    AddressSuggestionField(
        fields.regAddress.value,
        { fields.regAddress.value = it },
        suggestions,
        stringResource(R.string.workman_registration_address),
        enabled,
        errors.regAddress,
        !state.isNp && isRussian,
    )
    // SNILS depends on isNp alone, whatever the citizenship.
    if (state.isNp) DocumentTextField(R.string.workman_snils, fields.snils, errors.snils, enabled)
    // Every non-Russian gets the registration list's end date. The migration card dates also need
    // isNonRusNonBlr.
    if (!isRussian) {
        if (state.isNonRusNonBlr) {
            DocumentDateField(R.string.workman_migration_card_start_date, fields.migrationCardStartDate, errors.migrationCardStartDate, enabled)
            DocumentDateField(R.string.workman_migration_card_end_date, fields.migrationCardEndDate, errors.migrationCardEndDate, enabled)
        }
        DocumentDateField(R.string.workman_registration_list_end_date, fields.regListEndDate, errors.regListEndDate, enabled)
    }
    // The patent block depends on isNpMigrant alone, apart from the citizenship checks above.
    if (state.isNpMigrant) {
        DocumentTextField(R.string.workman_details_patent_series, fields.patentSeries, errors.patentSeries, enabled)
        DocumentTextField(R.string.workman_details_patent_number, fields.patentNumber, errors.patentNumber, enabled)
        DocumentTextField(R.string.workman_details_patent_region, fields.patentRegion, errors.patentRegion, enabled)
        DocumentTextField(R.string.workman_details_patent_profession, fields.patentProfession, errors.patentProfession, enabled)
        DocumentDateField(R.string.workman_patent_due_date, fields.patentDueDate, errors.patentDueDate, enabled)
        DocumentDateField(R.string.workman_patent_receipt_issue_date, fields.patentReceiptIssueDate, errors.patentReceiptIssueDate, enabled)
        DocumentDateField(R.string.workman_patent_receipt_due_date, fields.patentReceiptDueDate, errors.patentReceiptDueDate, enabled)
    }
}

/**
 * Shows the state's value and writes each edit straight into it, so the caller's state holds the
 * text as typed. A non-null error both colours the field and is shown beneath it.
 */
@Composable
private fun DocumentTextField(label: Int, value: MutableState<String>, error: String?, enabled: Boolean) =
    TextFieldWithSupportingText(
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier.padding(bottom = 12.dp),
        enabled = enabled,
        label = { Text(stringResource(label)) },
        supportingText = error,
        isError = error != null,
    )

/**
 * Uses the same two-way binding for a nullable date: DateField's value and its edits pass through
 * as they come.
 */
@Composable
private fun DocumentDateField(label: Int, value: MutableState<Date?>, error: String?, enabled: Boolean) =
    DateField(
        label = stringResource(label),
        value = value.value,
        onValueChange = { value.value = it },
        modifier = Modifier.padding(bottom = 12.dp),
        isError = error != null,
        supportingText = error,
        enabled = enabled,
    )
