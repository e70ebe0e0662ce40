/*
 * Builds the worker documents screen: a scaffold whose top bar offers back and help, then a
 * scrolling column with a heading, up to five upload sections, a divider and a submit button. Each
 * section follows one pattern: a visibility flag derived from workmanType, the latest document of
 * its kind looked up in documents, and an AnimatedVisibility wrapping DocumentUploadSection. User
 * actions are passed on to caller callbacks, so the screen keeps no state of its own beyond
 * remembered values and scroll position.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.Divider
import app.chart.HelpButton
import androidx.compose.material.Text
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.chart.TopAppBar as TopBar
import app.config.WorkmanType
import app.forms.WorkmanDocuments
import app.theme.colors.AppPalette
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import app.ui.actions.FilledIconButton

/**
 * isEnabled and loadingDocuments are forwarded unchanged to every section, so any gating of
 * uploads or submission is decided by the caller. Inside the body, the scaffold padding is applied
 * before verticalScroll and the 16/16/28 dp padding after it, so the inner padding scrolls with
 * the content.
 */
@Composable
internal fun DocumentsContent(
    onBackPressed: () -> Unit,
    isEnabled: Boolean,
    workmanType: WorkmanType,
    documents: WorkmanDocuments,
    loadingDocuments: Set<RWorkmanDocumentType.DocumentKind>,
    onDocumentUploadClick: (RWorkmanDocumentType.DocumentKind) -> Unit,
    onHelpClick: () -> Unit,
    onSubmitClick: () -> Unit,
) = Scaffold(
    topBar = {
        TopBar(
            title = stringResource(id = R.string.local__documents__title),
            onBackPressed = onBackPressed,
            actions = { HelpButton(onHelpClick) },
            elevation = 0.dp,
        )
    },
    backgroundColor = MaterialTheme.colors.background,
) { paddingValues ->
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 28.dp),
    ) {
        // A very thin divider, 0.15f against the 1f used near the bottom, separates the
        // zero-elevation top bar from the list.
        Divider(thickness = 0.15f)
        Text(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 8.dp
                ),
            text = stringResource(id = R.string.local__documents__needed),
        )

        val medicalSectionShow = remember(workmanType) { false }
        // Each lookup is wrapped in remember keyed on documents, so findLastByType runs again only
        // when a documents value unequal to the previous one arrives, not on every recomposition;
        // the flags keyed on workmanType behave the same way.
        val passportTranslate = remember(documents) {
            documents.findLastByType(RWorkmanDocumentType.DocumentKind.PASSPORT_TRANSLATE)
        }

        // Entering fades in and expands downward from the top edge, and exiting shrinks toward the
        // top and fades out; the two parts of each run together over 300 ms. All five sections
        // repeat this spec, so a timing change must be made in each one.
        AnimatedVisibility(
            visible = medicalSectionShow,
            modifier = Modifier,
            enter = fadeIn(tween(300)) + expandVertically(tween(300), Alignment.Top),
            exit = shrinkVertically(tween(300), Alignment.Top) + fadeOut(tween(300)),
            label = "AnimatedVisibilityVertical",
        ) {
            // isExpanded receives the same flag as visible; while the exit animation plays, the
            // content is still composed but the flag already reads false.
            DocumentUploadSection(RWorkmanDocumentType.DocumentKind.PASSPORT_TRANSLATE, R.string.upload_passport_translate,
                isExpanded = medicalSectionShow,
                enabled = isEnabled,
                selectedTypes = loadingDocuments,
                documentType = passportTranslate,
                onDocumentUploadClick = onDocumentUploadClick
            )
        }

        // The fingerprinting section is shown when needsFingerprinting() is true for the current
        // type, and that call is repeated only when workmanType changes.
        val medicalFingerprint = remember(workmanType) { workmanType.needsFingerprinting() }
        val fingerprinting = remember(documents) {
            documents.findLastByType(RWorkmanDocumentType.DocumentKind.FINGERPRINTING)
        }

        AnimatedVisibility(
            visible = medicalFingerprint,
            modifier = Modifier,
            enter = fadeIn(tween(300)) + expandVertically(tween(300), Alignment.Top),
            exit = shrinkVertically(tween(300), Alignment.Top) + fadeOut(tween(300)),
            label = "AnimatedVisibilityVertical",
        ) {
            DocumentUploadSection(RWorkmanDocumentType.DocumentKind.FINGERPRINTING, R.string.upload_fingerprinting,
                isExpanded = medicalFingerprint,
                enabled = isEnabled,
                selectedTypes = loadingDocuments,
                documentType = fingerprinting,
                onDocumentUploadClick = onDocumentUploadClick
            )
        }

        // The medical examination section follows needsMedicalExamination() in the same way.
        val medicalAlways = remember(workmanType) { workmanType.needsMedicalExamination() }
        val medicalExamination = remember(documents) {
            documents.findLastByType(RWorkmanDocumentType.DocumentKind.MEDICAL_EXAMINATION)
        }

        AnimatedVisibility(
            visible = medicalAlways,
            modifier = Modifier,
            enter = fadeIn(tween(300)) + expandVertically(tween(300), Alignment.Top),
            exit = shrinkVertically(tween(300), Alignment.Top) + fadeOut(tween(300)),
            label = "AnimatedVisibilityVertical",
        ) {
            DocumentUploadSection(RWorkmanDocumentType.DocumentKind.MEDICAL_EXAMINATION, R.string.upload_medical_examination,
                isExpanded = medicalAlways,
                enabled = isEnabled,
                selectedTypes = loadingDocuments,
                documentType = medicalExamination,
                onDocumentUploadClick = onDocumentUploadClick
            )
        }

        val npMigrant = remember(workmanType) { workmanType.isNpMigrant }
        val patent = remember(documents) {
            documents.findLastByType(RWorkmanDocumentType.DocumentKind.PATENT)
        }

        AnimatedVisibility(
            visible = npMigrant,
            modifier = Modifier,
            enter = fadeIn(tween(300)) + expandVertically(tween(300), Alignment.Top),
            exit = shrinkVertically(tween(300), Alignment.Top) + fadeOut(tween(300)),
            label = "AnimatedVisibilityVertical",
        ) {
            DocumentUploadSection(RWorkmanDocumentType.DocumentKind.PATENT, R.string.workman_documents_patent_title,
                isExpanded = npMigrant,
                enabled = isEnabled,
                selectedTypes = loadingDocuments,
                documentType = patent,
                onDocumentUploadClick = onDocumentUploadClick
            )
        }

        // Patent and patent receipt both use isNpMigrant, so for a given type the two sections
        // appear and disappear together; the order of sections in the column is fixed.
        val npMigrantReceipt = remember(workmanType) { workmanType.isNpMigrant }
        val patentReceipt = remember(documents) {
            documents.findLastByType(RWorkmanDocumentType.DocumentKind.PATENT_RECEIPT)
        }

        AnimatedVisibility(
            visible = npMigrantReceipt,
            modifier = Modifier,
            enter = fadeIn(tween(300)) + expandVertically(tween(300), Alignment.Top),
            exit = shrinkVertically(tween(300), Alignment.Top) + fadeOut(tween(300)),
            label = "AnimatedVisibilityVertical",
        ) {
            DocumentUploadSection(RWorkmanDocumentType.DocumentKind.PATENT_RECEIPT, R.string.workman_documents_patent_receipt_title,
                isExpanded = npMigrantReceipt,
                enabled = isEnabled,
                selectedTypes = loadingDocuments,
                documentType = patentReceipt,
                onDocumentUploadClick = onDocumentUploadClick
            )
        }

        // The closing divider is drawn inside a Surface with surface colours and 24 dp of vertical
        // padding, at full 1f thickness.
        Surface(
            modifier = Modifier.padding(vertical = 24.dp),
            color = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface,
        ) {
            Divider(thickness = 1f)
        }
        Spacer(modifier = Modifier.weight(1f))
        // The button gets no enabled or loading argument here; onSubmitClick is passed as it is.
        FilledIconButton(
            onClick = onSubmitClick,
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
        ) {
            Text(text = stringResource(id = R.string.local__documents__submit))
        }
    }
}
