/*
 * Renders the patent receipt upload section for an AnimatedVisibility block, mirroring the patent
 * section but checking PATENT_RECEIPT and using the receipt title. The description string is the
 * same one the patent section uses. Flags come from allowedTypes and the current document, and a
 * remembered click handler wraps onAction before everything is passed to UploadSection.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanDocument
import androidx.compose.ui.res.stringResource

class PatentReceiptDocumentContent(
    visible: Boolean,
    val enabled: Boolean,
    val allowedTypes: Set<RWorkmanDocumentType.DocumentKind>,
    val document: RWorkmanDocument?,
    val onAction: (String) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val title = stringResource(R.string.workman_documents_patent_receipt_title, composer)
        val description = stringResource(R.string.workman_documents_patent_description, composer)
        val allowed = allowedTypes.contains(RWorkmanDocumentType.DocumentKind.PATENT_RECEIPT)
        val isRecognized = document?.isRecognized ?: false
        // A null document gives false for both recognition flags; isNotRecognized is true only
        // when a document exists and reports isRecognizable as false.
        val isNotRecognized = document?.let { !it.isRecognizable } ?: false
        val hasDocument = document != null
        // The click callback is remembered until onAction changes
        composer.startReplaceableGroup(-1870150933)
        // Composer.Empty on the first pass, or a new onAction, causes a fresh
        // PatentReceiptClickAction to be stored; otherwise the stored one is reused.
        val actionChanged = composer.changed(onAction)
        var onClick = composer.rememberedValue()
        if (actionChanged || onClick === Composer.Empty) {
            onClick = PatentReceiptClickAction(onAction)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()
        UploadSection(
            title,
            description,
            enabled,
            allowed,
            isRecognized,
            isNotRecognized,
            hasDocument,
            onClick as () -> Unit,
            Modifier.padding(vertical = 8.dp),
            composer,
            100663296,
            0,
        )
    }
}
