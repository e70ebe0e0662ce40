/*
 * Shows the document as a PDF file row named after its template and sized by its document file,
 * running onAction on tap.
 */
package document

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.bubble.FileItem
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

@Composable
fun AnimatedVisibilityScope.DocumentPdfPreview(
    document : RDocument?,
    onAction: () -> Unit
){
    // A null link in either chain falls back to an empty name or a size of 0L, and loading is
    // fixed to false.
    FileItem(
        name = document?.template?.name.orEmpty(),
        size = document?.files?.document?.size ?: 0L,
        extension = "pdf",
        modifier = Modifier.padding(horizontal = 16.dp),
        loading = false,
        onClick = onAction
    )
}
