/*
 * Holds the selection state of the signing tab: a selection-mode flag and an observable list of
 * chosen documents whose changes Compose readers track.
 */
package ru.dravitia.mobile.feature_edo.ui.list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

internal class DocumentSignTabViewModel : ViewModel() {

    /**
     * Режим выбора документов
     */
    val isSelected = mutableStateOf(false)

    /**
     * Список документов на подпись
     */
    private val _selectedDocuments: SnapshotStateList<RDocument> = SnapshotStateList()
    /**
     * The getter returns the mutable list itself, so callers can also add or remove items without
     * going through setDocumentSelected.
     */
    val selectedDocuments get() = _selectedDocuments

    /**
     * Выбор документа из списка
     */
    fun setDocumentSelected(selected: Boolean, document: RDocument) {
        // Adds a document only when it is absent and removes it only when present, so the list
        // never holds duplicates by RDocument equality and repeated calls change nothing.
        when {
            selected && !_selectedDocuments.contains(document) -> _selectedDocuments.add(document)
            !selected && _selectedDocuments.contains(document) -> _selectedDocuments.remove(document)
        }
    }
}
