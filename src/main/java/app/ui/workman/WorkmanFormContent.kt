/*
 * Lays out the full workman form as one scrolling column: the taxpayer type, the inn input,
 * profile, address, document and payment sections, accounts and a submit button. Each section
 * receives its own slice of fieldState and fieldError, so values and errors flow from the shared
 * form state into the fields. Edits go back through callbacks. workmanState decides which optional
 * sections appear, and isLocked turns off editing across the sections and the submit button.
 */
package app.ui.workman

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.chart.HeadlineText
import app.config.WorkmanType
import app.forms.FullFormFieldsError
import app.forms.FullFormFieldsState
import app.inn.input.InnInputLayout
import app.ui.actions.FilledIconButton as PositiveButton

import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

class WorkmanFormContent(
    private val workmanState: WorkmanType,
    private val onTaxTypeChange: (RWorkmanTaxpayerType.Id) -> Unit,
    private val fieldError: FullFormFieldsError,
    private val fieldState: FullFormFieldsState,
    private val innSuggestions: List<RDaDataInnSuggestion>,
    private val isLocked: Boolean,
    private val onCitizenshipChange: (RCitizenship.Id) -> Unit,
    private val addressSuggestions: List<RDaDataAddressSuggestion>,
    private val bikSuggestions: List<RDaDataBikSuggestion>,
    private val onContractClick: (Int) -> Unit,
    private val onSubmitClick: () -> Unit,
    private val isFinal: Boolean
) {
    @Composable
    fun Content() {
        // verticalScroll comes before padding, so the 16/28 dp padding lies inside the scrolled
        // area and moves with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp, 28.dp, 16.dp, 28.dp)
        ) {
            // Always disabled here, but it can still call onTaxTypeChange on its own when
            // workmanState holds a tax type missing from the loaded list.
            TaxpayerTypeField(isEnabled = false, workmanState = workmanState, onTypeSelected = onTaxTypeChange)
            val innError = fieldError.inn
            val innValue = fieldState.inn.value
            // Keyed on fieldState, so the same handler instance is reused across recompositions
            // until a different state object arrives.
            val onInnChange = remember(fieldState) { FieldTextChangeHandler(fieldState) }
            InnInputLayout(false, innError, true, workmanState.taxType, innValue, onInnChange, innSuggestions)
            // Business entities get an extra heading and a citizenship picker, which is enabled
            // only while the form is unlocked.
            if (workmanState.isBusinessEntity) {
                HeadlineText(stringResource(2131886927), Modifier.padding(vertical = 12.dp))
                CitizenshipDropdown(!isLocked, workmanState, onCitizenshipChange)
            }
            // Computed once and shared by every section below, so they all lock together.
            val isEnabled = !isLocked
            ProfileForm(isEnabled, workmanState, false, fieldState.profile, fieldError.profile)
            if (workmanState.isBusinessEntity) {
                AddressFormFields(isEnabled, workmanState, false, fieldState.juristic, fieldError.juristic, addressSuggestions)
            }
            // Document fields appear only when isSmzOrNp is true.
            if (workmanState.isSmzOrNp) {
                FormContent(
                    true,
                    workmanState,
                    isEnabled,
                    fieldState.documents,
                    fieldError.documents,
                    addressSuggestions
                )
            }
            WorkmanFieldSection(
                isEnabled,
                workmanState,
                false,
                fieldState.payments,
                fieldError.payments,
                bikSuggestions,
                Modifier.padding(top = 12.dp)
            )
            AccountsContent(isEnabled, workmanState, fieldState.invites, onContractClick)
            Spacer(modifier = Modifier.weight(1f))
            // Submission follows the same lock through enabled. The label comes from
            // PositiveButtonContent, whose alternate text is chosen by isFinal.
            PositiveButton(
                onClick = onSubmitClick,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                enabled = isEnabled,
                content = { with(PositiveButtonContent(isFinal)) { Content() } }
            )
        }
    }
}
