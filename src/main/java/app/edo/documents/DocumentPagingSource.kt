/*
 * Supplies the Paging library with recipient documents, 25 per page, fetched through
 * DocumentApi.getDocuments using the statuses given at construction. Pages are numbered from 1,
 * and each load wraps the call in ApiCall.execute and turns the result into a page with neighbour
 * keys or a load error.
 */
package app.edo.documents

import ru.dravitia.mobile.core_data.ApiCall
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.state2.DocumentSubject
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

class DocumentPagingSource(
    private val edoApi: DocumentApi,
    private val filterStatuses: List<RDocument.Status>
) : PagingSource<Int, RDocument>() {

    override fun getRefreshKey(state: PagingState<Int, RDocument>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Key of the page nearest the anchor: prevKey 2 gives 3, or on page 1 nextKey 2 gives
            // 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RDocument> {
        // The first load has no key, so it starts at page 1.
        val currentPage = params.key ?: 1
        val subject = DocumentSubject.RECIPIENT.name
        
        val result = ApiCall.execute {
            edoApi.getDocuments(
                page = currentPage,
                perPage = 25,
                statuses = filterStatuses.map { it.toString() },
                subject = subject
            )
        }
        
        return when (result) {
            is ResultWrapper.Success -> {
                val paginatedData = result.data
                val prevKey = if (currentPage == 1) null else currentPage - 1
                // With meta.lastPage 4 and currentPage 4 this gives null, which stops further
                // appends.
                val nextKey = if (paginatedData.meta.lastPage == currentPage) null else currentPage + 1
                
                // Ids combine page and position, so the first item of page 2 gets document_2_0.
                val documentsWithLocalId = paginatedData.items.mapIndexed { index, dto ->
                    dto.copy(localId = "document_${currentPage}_$index")
                }
                
                LoadResult.Page(
                    data = documentsWithLocalId,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
            else -> {
                LoadResult.Error((result as ResultWrapper.Error).throwable)
            }
        }
    }
}
