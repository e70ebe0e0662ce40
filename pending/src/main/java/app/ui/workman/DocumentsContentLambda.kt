/*
 * Wraps the document list, the current selection and two click callbacks in a composable function
 * object whose invoke renders NpdFormContent with all four unchanged.
 */
package app.ui.workman

import androidx.compose.runtime.Composable
import app.forms.NpdBankInfo

class DocumentsContentLambda(
    val documents: List<NpdBankInfo>,
    val selectedDocument: NpdBankInfo?,
    val onDocumentClick: (NpdBankInfo) -> Unit,
    val onSubmitClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpdFormContent(
            documents,
            selectedDocument,
            onDocumentClick,
            onSubmitClick
        )
    }
}
