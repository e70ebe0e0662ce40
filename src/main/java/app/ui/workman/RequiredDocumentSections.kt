/*
 * Builds every document card from one shared composable. Each named section fixes a DocumentKind
 * and a title string, forwards its other arguments and passes isBackSideVisible on as the card's
 * lock. The card derives its status line and button state from three inputs: the set of kinds now
 * uploading, the document already on file, and the lock. A second overload lets the
 * optional-documents screen drive the same card with an enabled flag instead.
 */
package app.ui.workman

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.SmallBodyText
import app.chart.TitleText
import app.ui.actions.FilledIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType.DocumentKind
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanDocument
import app.config.WorkmanType

// The sections of WorkmanDocumentsScreen: one card per document kind with its upload state and the
// button that asks for its photo. isBackSideVisible locks the buttons while the screen loads.

@Composable
fun PassportMainSection(isBackSideVisible: Boolean, isCardVisible: Boolean, selectedTypes: Set<DocumentKind>, document: RWorkmanDocument?, onClick: (DocumentKind) -> Unit) =
    DocumentUploadSection(DocumentKind.PASSPORT_MAIN, R.string.passport_title, isBackSideVisible, selectedTypes, document, onClick)

@Composable
fun PassportRegistrationSection(isBackSideVisible: Boolean, isCardVisible: Boolean, selectedTypes: Set<DocumentKind>, document: RWorkmanDocument?, onClick: (DocumentKind) -> Unit) =
    DocumentUploadSection(DocumentKind.PASSPORT_REGISTRATION, R.string.upload_passport_registration, isBackSideVisible, selectedTypes, document, onClick)

@Composable
fun SnilsSection(isBackSideVisible: Boolean, isCardVisible: Boolean, selectedTypes: Set<DocumentKind>, document: RWorkmanDocument?, onClick: (DocumentKind) -> Unit) =
    DocumentUploadSection(DocumentKind.SNILS, R.string.snils_title, isBackSideVisible, selectedTypes, document, onClick)

@Composable
fun MigrationCardSection(isBackSideVisible: Boolean, isCardVisible: Boolean, selectedTypes: Set<DocumentKind>, document: RWorkmanDocument?, onClick: (DocumentKind) -> Unit) =
    DocumentUploadSection(DocumentKind.MIGRATION_CARD, R.string.migration_title, isBackSideVisible, selectedTypes, document, onClick)

@Composable
fun RegistrationListSection(isBackSideVisible: Boolean, isCardVisible: Boolean, selectedTypes: Set<DocumentKind>, document: RWorkmanDocument?, onClick: (DocumentKind) -> Unit) =
    DocumentUploadSection(DocumentKind.REGISTRATION_LIST, R.string.workman_form_registration_list, isBackSideVisible, selectedTypes, document, onClick)

/**
 * The registration list's back side is a kind of its own, so it gets its own card, status and
 * upload, apart from the front.
 */
@Composable
fun RegistrationListBackSideSection(isBackSideVisible: Boolean, isCardVisible: Boolean, selectedTypes: Set<DocumentKind>, document: RWorkmanDocument?, onClick: (DocumentKind) -> Unit) =
    DocumentUploadSection(DocumentKind.REGISTRATION_LIST_BACK_SIDE, R.string.workman_form_registration_back_side, isBackSideVisible, selectedTypes, document, onClick)

/** A document's card: its title, where its upload stands (none, uploading, being checked, checked) and the attach button. */
@Composable
fun DocumentUploadSection(
    kind: DocumentKind,
    title: Int,
    isLocked: Boolean,
    selectedTypes: Set<DocumentKind>,
    document: RWorkmanDocument?,
    onClick: (DocumentKind) -> Unit,
) = Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
    TitleText(stringResource(title))
    // The checks run in order, so an upload in progress wins over any stored document. For
    // example, a document on file that is recognizable but not yet recognized reads as being
    // checked, while one that is not recognizable counts as checked at once.
    SmallBodyText(stringResource(when {
        kind in selectedTypes -> R.string.upload_status_uploading
        document == null -> R.string.upload_status_none
        document.isRecognized || !document.isRecognizable -> R.string.upload_status_checked
        else -> R.string.upload_status_checking
    }))
    // Disabled while the card is locked or while this kind is uploading, which stops a second
    // upload of the same kind; other kinds stay clickable.
    FilledIconButton({ onClick(kind) }, Modifier.fillMaxWidth(), enabled = !isLocked && kind !in selectedTypes) {
        // The label depends only on whether a document exists, not on its check state.
        Text(stringResource(if (document == null) R.string.upload_attach else R.string.upload_replace).uppercase())
    }
}

/** A section of the optional documents (DocumentsContent): locked while the screen is not enabled. */
@Composable
fun DocumentUploadSection(
    kind: DocumentKind,
    title: Int,
    isExpanded: Boolean,
    enabled: Boolean,
    selectedTypes: Set<DocumentKind>,
    documentType: RWorkmanDocument?,
    onDocumentUploadClick: (DocumentKind) -> Unit,
) = DocumentUploadSection(kind, title, !enabled, selectedTypes, documentType, onDocumentUploadClick)

/** A migrant NP worker's patent comes with fingerprinting and a medical examination. */
fun WorkmanType.needsFingerprinting() = isNpMigrant

/**
 * Uses the same condition as needsFingerprinting, so the two requirements always appear together.
 */
fun WorkmanType.needsMedicalExamination() = isNpMigrant
