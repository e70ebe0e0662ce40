package app.inn.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.Divider
import app.ui.actions.FilledIconButton
import app.ui.actions.TextIconButton
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Displays the main content of the INN input form.
 *
 * @param isEditable When true, the input fields and the submit button are disabled.
 * @param taxpayerType The selected taxpayer type.
 * @param onTaxpayerTypeChange Callback when taxpayer type changes.
 * @param errorResponse Error response, if any.
 * @param innValue Current INN input value.
 * @param onInnChange Callback when INN input changes.
 * @param suggestions List of INN suggestions.
 * @param showBackButton Whether to show the back button.
 * @param onBackClick Callback for back button click.
 * @param onSubmitClick Callback for submit button click.
 */
@Composable
fun InnFormContent(
    isEditable: Boolean,
    taxpayerType: RWorkmanTaxpayerType.Id,
    onTaxpayerTypeChange: (RWorkmanTaxpayerType.Id) -> Unit,
    errorResponse: ErrorResponse?,
    innValue: String,
    onInnChange: (String) -> Unit,
    suggestions: List<RDaDataInnSuggestion>,
    showBackButton: Boolean,
    onBackClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(thickness = 0.15f)

        // isEditable is inverted here, so fields and the submit button are enabled only when
        // isEditable is false, as the doc comment states.
        val inputFieldsEnabled = isEditable.not()

        TaxTypeSelector(
            isEditable = inputFieldsEnabled,
            taxType = taxpayerType,
            onTaxTypeChange = onTaxpayerTypeChange
        )

        HelpText(Modifier.padding(top = 28.dp, bottom = 12.dp))

        // canSubmit is always true here; field errors come only from the "inn" key of
        // errorResponse, and none are shown when it is null.
        InnInputLayout(
            isEditable = inputFieldsEnabled,
            placeholder = errorResponse?.getErrorsFor("inn"),
            imeNext = true,
            taxType = taxpayerType,
            inn = innValue,
            onInnChange = onInnChange,
            innSuggestions = suggestions
        )

        // The weighted spacer takes the leftover height so the buttons sit at the bottom when
        // content is short; inside verticalScroll that height is not bounded.
        Spacer(Modifier.weight(1f).padding(bottom = 8.dp))

        if (showBackButton) {
            TextIconButton(
                onClick = onBackClick,
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                content = InnInputLambdas.textButtonLambda,
            )
        }

        // Submit follows the same enabled flag as the input fields, so it is disabled whenever
        // they are.
        FilledIconButton(
            onClick = onSubmitClick,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            enabled = inputFieldsEnabled,
            content = InnInputLambdas.positiveButtonLambda
        )
    }
}
