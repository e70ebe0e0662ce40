package ru.dravitia.mobile.feature_edo.ui.list

import E6.d_2
import S1.g_2
import S1.s0_2
import androidx.lifecycle.ViewModel
import c9.f_2
import edo.data.EdoRepository
import request.DocumentFilter
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

internal class DocumentListViewModel(
    private val edoRepository: EdoRepository,
) : ViewModel() {

    /**
     * One entry per filter is kept for the view model's lifetime, so repeated calls with an equal
     * filter share a single stream.
     */
    private val documentsByFilter: MutableMap<DocumentFilter, d_2<s0_2<RDocument>>> = mutableMapOf()

    fun documentsFor(filter: DocumentFilter): d_2<s0_2<RDocument>> =
        documentsByFilter.getOrPut(filter) {
            // The repository stream is wrapped once, scoped to this view model, inside getOrPut so
            // it is built only on first request.
            g_2.a(edoRepository.observeDocuments(filter), f_2.h(this))
        }
}
