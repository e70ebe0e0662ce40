/*
 * Renders the patent upload section shown inside an AnimatedVisibility block. It derives the
 * section's flags from the allowed document kinds and the current document. It then remembers a
 * click handler built from onAction and passes everything to UploadSection with 8 dp of vertical
 * padding.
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

class PatentDocumentContent(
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
        val title = stringResource(R.string.workman_documents_patent_title, composer)
        val description = stringResource(R.string.workman_documents_patent_description, composer)
        val allowed = allowedTypes.contains(RWorkmanDocumentType.DocumentKind.PATENT)
        // With no document both recognition flags are false, so a missing document is neither
        // recognized nor flagged; isNotRecognized is true only for a present document whose
        // isRecognizable is false.
        val isRecognized = document?.isRecognized ?: false
        val isNotRecognized = document?.let { !it.isRecognizable } ?: false
        val hasDocument = document != null
        // The click callback is remembered until onAction changes
        composer.startReplaceableGroup(-1870152060)
        val actionChanged = composer.changed(onAction)
        var onClick = composer.rememberedValue()
        // Composer.Empty marks a slot never written, so the first composition always builds the
        // handler; later ones rebuild it only when onAction is a different value.
        if (actionChanged || onClick === Composer.Empty) {
            onClick = PatentClick(onAction)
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
