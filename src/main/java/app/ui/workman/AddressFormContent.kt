/*
 * Lays out the address step in a scrolling column: a prompt, the FormContent fields fed with the
 * suggestion list and state holders, an optional retry button and a next button. The loading flag
 * is the only input that gates interaction. The caller owns every state object and callback, and
 * this composable only forwards them.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.Divider
import app.chart.SmallBodyText
import app.config.WorkmanType
import app.forms.DocumentsFieldsError
import app.forms.DocumentsFieldsState
import app.ui.actions.OutlinedIconButton
import app.ui.actions.TextIconButton as TextActionButton
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion

@Composable
fun AddressFormContent(
    loading: Boolean,
    formState: WorkmanType,
    suggestionsState: DocumentsFieldsState,
    selectionHandler: DocumentsFieldsError,
    suggestions: List<RDaDataAddressSuggestion>,
    showHint: Boolean,
    onRetry: () -> Unit,
    onNextClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Divider(thickness = 0.4f)
        SmallBodyText(
            stringResource(R.string.prompt_request_user_address),
            modifier = Modifier.padding(top = 28.dp, bottom = 12.dp),
        )
        // While loading, both the form fields and the next button are disabled.
        val isInputReady = !loading
        // showError is always true here, so FormContent is never asked to hide errors.
        FormContent(
            showError = true,
            state = formState,
            enabled = isInputReady,
            suggestionsFieldsState = suggestionsState,
            fieldsErrorHandler = selectionHandler,
            suggestions = suggestions,
        )
        // The spacer's bottom padding adds 8dp of space above the buttons.
        Spacer(modifier = Modifier
            .weight(1f)
            .padding(bottom = 8.dp))
        // The retry button is composed only when showHint is true; otherwise it takes no space in
        // the column.
        if (showHint) {
            TextActionButton(
                onClick = onRetry,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
            ) {
                RetryButtonLabel()
            }
        }
        // Next uses the same isInputReady as the fields, so the fields and the button are enabled
        // or disabled together.
        OutlinedIconButton(
            onClick = onNextClick,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            enabled = isInputReady,
        ) {
            NextButtonLabel()
        }
    }
}
