package edo.ui

import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument
import ru.dravitia.mobile.feature_edo.ui.list.DocumentSignTabViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The click toggles selection while selection mode is on, and opens the document otherwise.
 */
private class DocumentClickAction(
    private val checked: Boolean,
    private val viewModel: DocumentSignTabViewModel,
    private val selection: SnapshotStateList<RDocument>,
    private val document: RDocument,
    private val onDocumentClick: (RDocument) -> Unit
) : () -> Unit {

    override fun invoke() {
        if (checked) {
            // A document is selected if it is not already in the selection and deselected if it
            // is, so each click flips its state.
            val selected = !selection.contains(document)
            viewModel.setDocumentSelected(selected, document)
        } else {
            onDocumentClick(document)
        }
    }
}
