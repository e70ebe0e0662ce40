package app.ui.workman

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.Divider
import app.config.WorkmanType
import app.forms.JuristicFieldsError
import app.forms.JuristicFieldsState
import app.ui.actions.FilledIconButton
import app.ui.actions.TextIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion

/**
 * Composable function responsible for rendering the UI elements within the
 * address form screen.
 *
 * Shows a hint, the organization fields and the buttons in a scrollable
 * column layout. The optional button is only shown when [showHelp] is set.
 *
 * @param isReadOnly Whether the form is in read-only mode.
 * @param workmanType The type of workman.
 * @param fieldState The state of the form fields.
 * @param fieldError The error messages to display for each field.
 * @param addressSuggestions A list of address suggestions.
 * @param showHelp Whether to show the optional button.
 * @param bottomAction Lambda function to be invoked when the optional button is clicked.
 * @param onSubmitClick Lambda function to be invoked when the submit button is clicked.
 */
@Composable
fun AddressFormContent2(
    isReadOnly: Boolean,
    workmanType: WorkmanType,
    fieldState: JuristicFieldsState,
    fieldError: JuristicFieldsError,
    addressSuggestions: List<RDaDataAddressSuggestion>,
    showHelp: Boolean,
    bottomAction: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    // Scrollable because the column can be taller than the screen.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp)
    ) {
        Divider(0.5f)
        BodyText(
            text = stringResource(R.string.hint_form_organization_info_input),
            modifier = Modifier.padding(top = 28.dp, bottom = 24.dp)
        )
        // hideTitle is true because the screen's top bar already shows the same title string.
        AddressFormFields(
            isEnabled = !isReadOnly,
            workmanType = workmanType,
            hideTitle = true,
            fieldState = fieldState,
            fieldError = fieldError,
            addressSuggestions = addressSuggestions
        )
        Spacer(Modifier.fillMaxWidth(1f).padding(bottom = 8.dp))
        // The optional button appears above the submit button, only when showHelp is true.
        if (showHelp) {
            TextIconButton(
                onClick = bottomAction,
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
            ) {
                Text(stringResource(R.string.button_help))
            }
        }
        // Disabled in read-only mode, matching the disabled fields.
        FilledIconButton(
            onClick = onSubmitClick,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            enabled = !isReadOnly
        ) {
            Text(stringResource(R.string.button_submit))
        }
    }
}
