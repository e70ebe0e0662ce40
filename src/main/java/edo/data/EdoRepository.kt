/*
 * Defines the suspend contract for recipient-side document actions, each returning a
 * ResultWrapper, with signing taking a code string, plus a paged Flow of documents chosen by a
 * DocumentFilter.
 */
package edo.data

import androidx.paging.PagingData
import app.edo.documents.DocumentFilter
import kotlinx.coroutines.flow.Flow
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

interface EdoRepository {
    suspend fun requestOtp(): ResultWrapper<Unit>
    suspend fun signDocuments(documentIds: List<String>, code: String): ResultWrapper<Unit>
    suspend fun rejectDocument(documentId: String): ResultWrapper<RDocument>
    suspend fun getDocument(documentId: String): ResultWrapper<RDocument>
    fun observeDocuments(filter: DocumentFilter): Flow<PagingData<RDocument>>
}
