/*
 * Declares the Retrofit endpoints for documents: a paged list filtered by statuses and subject,
 * one document by uuid, recipient signing and rejection, batch signing and verification code
 * submission. Each call suspends and returns a Retrofit Response, so HTTP errors come back as
 * unsuccessful responses that callers must check.
 */
package app.edo.documents

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentPaginatedCollection

interface DocumentApi {
    /**
     * Each status in the list becomes its own filters[statuses][] query parameter; an empty list
     * adds none.
     */
    @GET("api/documents")
    suspend fun getDocuments(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("filters[statuses][]") statuses: List<String>,
        @Query("filters[subject]") subject: String
    ): Response<RDocumentPaginatedCollection>

    @GET("api/documents/{uuid}")
    suspend fun getDocument(
        @Path("uuid") uuid: String
    ): Response<RDocument>

    @POST("api/documents/{uuid}/sign-by-recipient")
    suspend fun signByRecipient(
        @Path("uuid") uuid: String,
        @Query("verificationCode") verificationCode: String
    ): Response<RDocument>

    @POST("api/documents/{uuid}/reject-by-recipient")
    suspend fun rejectByRecipient(
        @Path("uuid") uuid: String
    ): Response<RDocument>

    /**
     * Every uuid repeats as a uuids[] parameter, and one verification code covers them all.
     */
    @POST("api/documents/mass-sign-by-recipient")
    suspend fun massSignByRecipient(
        @Query("uuids[]") uuids: List<String>,
        @Query("verificationCode") verificationCode: String
    ): Response<List<RDocument>>

    @POST("api/verification/submit-code")
    suspend fun submitVerificationCode(): Response<Unit>
}
