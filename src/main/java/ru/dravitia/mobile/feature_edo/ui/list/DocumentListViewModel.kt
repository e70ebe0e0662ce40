/*
 * Hands out one paged document stream per filter and reuses it when the same filter is asked for
 * again, so repeated requests share the pages already loaded.
 */
package ru.dravitia.mobile.feature_edo.ui.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.edo.documents.DocumentFilter
import edo.data.EdoRepository
import kotlinx.coroutines.flow.Flow
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

internal class DocumentListViewModel(
    private val edoRepository: EdoRepository,
) : ViewModel() {

    /**
     * Entries are keyed by filter equality and never removed, so the map grows with each distinct
     * filter for as long as the ViewModel lives.
     */
    private val documentsByFilter: MutableMap<DocumentFilter, Flow<PagingData<RDocument>>> = mutableMapOf()

    fun documentsFor(filter: DocumentFilter): Flow<PagingData<RDocument>> =
        documentsByFilter.getOrPut(filter) {
            // cachedIn keeps loaded pages in viewModelScope, so they survive recomposition and
            // configuration changes until the ViewModel is cleared.
            edoRepository.observeDocuments(filter).cachedIn(viewModelScope)
        }
}
