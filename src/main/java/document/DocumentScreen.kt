/*
 * Draws one electronic document. A scaffold with a back button shows a spinner until the document
 * arrives, then its body. DocumentContent lays out the name, status, sender, date and PDF preview,
 * and shows ActionButtons only for a document that can be signed and no action is running.
 */
package document

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.HeadlineText
import app.chart.TitledValueColumn
import app.chart.TopAppBar
import app.ui.actions.FilledIconButton
import app.ui.actions.NegativeButton
import edo.ui.DocumentStatus
import format.formatDate
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

/**
 * One document (route "documents/{uuid}"): a spinner until it has loaded, then its body.
 */
@Composable
internal fun DocumentScreen(
    onBackClick: () -> Unit,
    document: RDocument?,
    isLoading: Boolean,
    onDocumentClick: () -> Unit,
    onRejectClick: () -> Unit,
    onSignClick: () -> Unit,
) {
    // Until a number is known, the title falls back to the generic document string.
    Scaffold(
        topBar = { TopAppBar(title = document?.number ?: stringResource(R.string.document), onBackPressed = onBackClick) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // A null document, not isLoading, decides whether the spinner shows; isLoading is
            // passed on to the body.
            if (document == null) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                DocumentBodyLambda(document, isLoading, onDocumentClick, onSignClick, onRejectClick)
            }
        }
    }
}

/**
 * The document's name, status, sender and date, its PDF (onEdit opens it) and, while it waits for
 * the recipient, the sign and reject buttons; enabled is true while an action runs, which hides
 * the buttons.
 */
@Composable
fun DocumentContent(
    document: RDocument?,
    enabled: Boolean,
    onEdit: () -> Unit,
    onSign: () -> Unit,
    onReject: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The headline is empty while the document or its template is null.
        HeadlineText(document?.template?.name.orEmpty(), Modifier.padding(horizontal = 16.dp))
        document?.let { DocumentStatus(it.status, Modifier.padding(horizontal = 16.dp)) }
        // The sender's name and inn are joined with a comma, and a missing one is dropped. A name
        // "A" and inn "1" give "A, 1"; a name alone gives "A"; neither gives an empty value.
        TitledValueColumn(
            stringResource(R.string.edo_document_sender),
            listOfNotNull(document?.sender?.name, document?.sender?.inn).joinToString(", "),
            Modifier.padding(horizontal = 16.dp),
        )
        // The document's own date is used first, then its creation date when it has none.
        TitledValueColumn(
            stringResource(R.string.date),
            formatDate(document?.date ?: document?.createdAt),
            Modifier.padding(horizontal = 16.dp),
        )
        // The preview animates in once files becomes non-null.
        AnimatedVisibility(visible = document?.files != null) {
            DocumentPdfPreview(document, onEdit)
        }
        // Only submitted or received documents can be signed or rejected; a null document never
        // can.
        val signable = document?.status == RDocument.Status.SUBMITTED || document?.status == RDocument.Status.RECEIVED
        // Shown only while the document is signable and no action is running (enabled is false).
        AnimatedVisibility(visible = signable && !enabled) {
            ActionButtons(onReject, onSign)
        }
    }
}

/** Sign (filled) above reject (red). */
@Composable
fun ActionButtons(onReject: () -> Unit, onSign: () -> Unit) {
    // Both buttons fill the width, 8dp apart.
    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FilledIconButton(onClick = onSign, modifier = Modifier.fillMaxWidth(), content = DocumentButtons.NEUTRAL_BUTTON)
        NegativeButton(onClick = onReject, modifier = Modifier.fillMaxWidth(), content = DocumentButtons.NEGATIVE_BUTTON)
    }
}
