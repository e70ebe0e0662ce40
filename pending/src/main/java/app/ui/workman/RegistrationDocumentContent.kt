/*
 * Builds the upload row for the registration list document itself. Content checks whether
 * REGISTRATION_LIST is among the document types and reads the optional document's recognition
 * flags. It then passes them to UploadSection with a remembered attach action.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanDocument

class RegistrationDocumentContent(
    isVisible: Boolean,
    private val isBackSideVisible: Boolean,
    private val documentTypes: Set<RWorkmanDocumentType.DocumentKind?>,
    private val document: RWorkmanDocument?,
    private val onAttachClick: (Int) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val title = stringResource(2131887019)
        val documentKind = RWorkmanDocumentType.DocumentKind.REGISTRATION_LIST
        val hasType = documentTypes.contains(documentKind)
        val isRecognized = document?.isRecognized ?: false
        // Becomes true only for a present document whose isRecognizable is false, and false when
        // document is null. UploadSection receives this inverted value as isRecognizable.
        val isNotRecognizable = document?.let {
            !it.isRecognizable
        } ?: false
        val hasDocument = document != null
        // The remember key is the callback itself, so recompositions with the same onAttachClick
        // reuse one RegistrationListAttachAction.
        val onAttach = remember(onAttachClick) { RegistrationListAttachAction(onAttachClick) }

        // isLocked is fed from isBackSideVisible and isFinal from hasType.
        UploadSection(
            title = title,
            subtitle = null,
            isLocked = isBackSideVisible,
            isFinal = hasType,
            isRecognized = isRecognized,
            isRecognizable = isNotRecognizable,
            hasDocument = hasDocument,
            onAttachClick = onAttach,
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}
