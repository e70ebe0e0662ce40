/*
 * Wraps the documents form in a Scaffold for step 4. The top bar's back arrow calls popBack, while
 * onBack is handed to HelpButtonContent2 in the actions slot. The body sits in a Surface inset by
 * the scaffold padding.
 */
package app.ui.workman

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chart.TopAppBar
import app.config.WorkmanType
import app.forms.DocumentsFieldsError
import app.forms.DocumentsFieldsState
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion

/**
 * Step 4's screen: a top bar with back and help, and the documents form with its next button,
 * all disabled while [loading]. [documents] holds the registration address suggestions.
 */
@Composable
fun DocumentsScreen(
    popBack: () -> Unit,
    loading: Boolean,
    workmanType: WorkmanType,
    fields: DocumentsFieldsState,
    errors: DocumentsFieldsError,
    documents: List<Any>,
    onBack: () -> Unit,
    onSaveClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.workman_documents_step_title),
                subtitle = stringResource(R.string.workman_documents_step_subtitle),
                onBackPressed = popBack,
                actions = { HelpButtonContent2(onBack) },
            )
        },
    ) { paddings ->
        Surface(modifier = Modifier.padding(paddings)) {
            // Only the RDaDataAddressSuggestion elements of documents are passed on;
            // filterIsInstance drops anything else in the list. loading, the type, fields, errors
            // and onSaveClick go through unchanged.
            AddressFormContent(loading, workmanType, fields, errors, documents.filterIsInstance<RDaDataAddressSuggestion>(), false, {}, onSaveClick)
        }
    }
}
