package edo.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.edo.documents.DocumentApi
import app.edo.documents.DocumentFilter
import app.edo.documents.DocumentPagingSource
import kotlinx.coroutines.flow.Flow
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

class EdoRepositoryImpl(
    private val edoApi: DocumentApi,
) : EdoRepository {

    override suspend fun requestOtp(): ResultWrapper<Unit> = ApiCall.executeAction { edoApi.submitVerificationCode() }

    override suspend fun signDocuments(
        documentIds: List<String>,
        code: String,
    ): ResultWrapper<Unit> {
        val apiCallResponse = ApiCall.execute {
            // A single id goes to the per-document endpoint and any other count, including an
            // empty list, goes to the mass-sign endpoint.
            if (documentIds.size == 1)
                edoApi.signByRecipient(documentIds[0], code)
            else
                edoApi.massSignByRecipient(documentIds, code)
        }

        // The response body is dropped, so a success always reports status 200 with Unit whatever
        // the server returned.
        return if (apiCallResponse is ResultWrapper.Success) {
            ResultWrapper.Success(200, Unit)
        } else {
            // Any non-success result is passed on as the same Error, so callers keep its code and
            // message.
            apiCallResponse as ResultWrapper.Error
        }
    }

    override suspend fun rejectDocument(documentId: String): ResultWrapper<RDocument> {
        return ApiCall.execute { edoApi.rejectByRecipient(documentId) }
    }

    override suspend fun getDocument(documentId: String): ResultWrapper<RDocument> {
        return ApiCall.execute { edoApi.getDocument(documentId) }
    }

    override fun observeDocuments(filter: DocumentFilter): Flow<PagingData<RDocument>> {
        // RECEIVED_BY_RECIPIENT covers both SUBMITTED and RECEIVED; the other filters each map to one recipient
        // status.
        val statuses = when (filter) {
            DocumentFilter.RECEIVED_BY_RECIPIENT -> listOf(
                RDocument.Status.SUBMITTED,
                RDocument.Status.RECEIVED
            )

            DocumentFilter.REJECTED_BY_RECIPIENT -> listOf(RDocument.Status.REJECTED_BY_RECIPIENT)
            DocumentFilter.SIGNED_BY_RECIPIENT -> listOf(RDocument.Status.SIGNED_BY_RECIPIENT)
        }

        // Each refresh builds a fresh DocumentPagingSource over the same status list, loading 25
        // documents per page.
        return Pager(
            config = PagingConfig(pageSize = 25),
            pagingSourceFactory = { DocumentPagingSource(edoApi, statuses) },
        ).flow
    }
}
