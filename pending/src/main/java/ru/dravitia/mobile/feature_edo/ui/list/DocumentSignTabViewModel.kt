package ru.dravitia.mobile.feature_edo.ui.list

import L.o1_2
import V.u_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.auth.regcontext.J_2
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

/**
 * Holds the selection mode flag and the documents chosen for signing.
 */
internal class DocumentSignTabViewModel : ViewModel() {

    /**
     * Режим выбора документов
     */
    var isSelected: Boolean by J_2.n(false, o1_2.a)

    /**
     * Список документов на подпись
     */
    private val _selectedDocuments: u_2<RDocument> = u_2()
    /**
     * Exposes the same list instance, so callers see every later add and remove.
     */
    val selectedDocuments get() = _selectedDocuments

    /**
     * Выбор документа из списка
     */
    fun setDocumentSelected(selected: Boolean, document: RDocument) {
        // Adds only when absent and removes only when present, so each document appears at most
        // once and repeated calls change nothing.
        when {
            selected && !_selectedDocuments.contains(document) -> _selectedDocuments.add(document)
            !selected && _selectedDocuments.contains(document) -> _selectedDocuments.remove(document)
        }
    }
}
