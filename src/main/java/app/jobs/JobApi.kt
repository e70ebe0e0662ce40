/*
 * Declares the Retrofit endpoints for jobs, job offers, job invites, job documents and offer chat
 * messages, all under the open-api/v1 path. Every call is a suspend function that returns a
 * Retrofit Response, so HTTP error statuses come back as values for the caller to check, while
 * network failures are thrown. Resource ids go into the path, filters and paging go into the query
 * string, and request objects are sent as the body.
 */
package app.jobs

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobCollection
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RJobInviteState
import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer
import ru.dravitia.mobile.core_data.data.remote.response.RJobState
import ru.dravitia.mobile.core_data.data.remote.response.RPaginatedJobInviteCollection
import ru.dravitia.mobile.feature_job.data.remote.request.RCancelJobOffer
import ru.dravitia.mobile.feature_job.data.remote.request.RCreateJobOffer
import ru.dravitia.mobile.feature_job.data.remote.request.RCreateJobOfferMessage
import ru.dravitia.mobile.feature_job.data.remote.request.REditJobOffer
import ru.dravitia.mobile.feature_job.data.remote.request.RReverseReceipt
import ru.dravitia.mobile.feature_job.data.remote.response.RJobOfferMessage
import ru.dravitia.mobile.feature_job.data.remote.response.RJobOfferMessageCollection

interface JobApi {
    @GET("open-api/v1/jobs/{id}")
    suspend fun getJob(@Path("id") jobId: Int): Response<RJob>

    /**
     * Sends the RReverseReceipt body for the offer named in the path and answers with the offer as
     * the server returns it afterwards.
     */
    @POST("open-api/v1/job-offers/{id}/reverse-receipt")
    suspend fun reverseReceipt(
        @Path("id") jobOfferId: Int,
        @Body requestBody: RReverseReceipt
    ): Response<RJobOffer>

    /**
     * A body-less action: the path id is all the server receives, and the reply is the updated
     * offer. finishExecution and acceptArbitration follow the same shape.
     */
    @POST("open-api/v1/job-offers/{id}/start-execution")
    suspend fun startExecution(@Path("id") jobOfferId: Int): Response<RJobOffer>

    /**
     * Pages through one offer's messages; for example page 2 with perPage 20 is sent as
     * page=2&perPage=20 next to the offer id in the path.
     */
    @GET("open-api/v1/job-offers/{id}/messages")
    suspend fun getMessages(
        @Path("id") jobOfferId: Int,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
    ): Response<RJobOfferMessageCollection>

    /**
     * Every filter is nullable, and Retrofit omits a query parameter whose value is null, so
     * passing only page and itemsPerPage lists jobs with no filter. A list filter repeats its key
     * once per element: serviceIds [3, 7] becomes filters[serviceIDs][]=3&filters[serviceIDs][]=7.
     */
    @GET("open-api/v1/jobs")
    suspend fun listJobs(
        @Query("page") page: Int,
        @Query("perPage") itemsPerPage: Int,
        @Query("filters[stateID]") jobStateId: RJobState.Id?,
        @Query("filters[title]") title: String?,
        @Query("filters[accountID]") accountId: Int?,
        @Query("filters[serviceIDs][]") serviceIds: List<Int>?,
        @Query("filters[serviceGroupIDs][]") serviceGroupIds: List<Int>?,
        @Query("filters[budget][from]") budgetFrom: Float?,
        @Query("filters[budget][to]") budgetTo: Float?,
    ): Response<RJobCollection>

    @POST("open-api/v1/job-offers/{id}/cancel")
    suspend fun cancelJobOffer(
        @Path("id") jobOfferId: Int,
        @Body requestBody: RCancelJobOffer
    ): Response<RJobOffer>

    @POST("open-api/v1/jobs/{id}/offers")
    suspend fun createJobOffer(
        @Path("id") jobId: Int,
        @Body requestBody: RCreateJobOffer,
    ): Response<RJobOffer>

    /**
     * Declining needs only the invite id, whereas acceptJobInvite below also sends isTrusted.
     */
    @POST("open-api/v1/job-invites/{id}/decline")
    suspend fun declineJobInvite(@Path("id") inviteId: Int): Response<RJobInvite>

    /**
     * The Unit body means the caller learns the outcome only from the response status.
     */
    @POST("open-api/v1/job-documents/{id}/sign")
    suspend fun signJobDocument(@Path("id") jobDocumentId: Int): Response<Unit>

    @POST("open-api/v1/job-offers/{id}/finish-execution")
    suspend fun finishExecution(@Path("id") jobOfferId: Int): Response<RJobOffer>

    @POST("open-api/v1/job-offers/{id}/arbitration-accept")
    suspend fun acceptArbitration(@Path("id") jobOfferId: Int): Response<RJobOffer>

    /**
     * jobId limits the invites to one job and jobInviteState to one state; any left null is left
     * out of the request.
     */
    @GET("open-api/v1/job-invites")
    suspend fun listJobInvites(
        @Query("page") page: Int,
        @Query("perPage") itemsPerPage: Int,
        @Query("filters[stateID]") jobInviteState: RJobInviteState.Id?,
        @Query("filters[jobId]") jobId: Int?,
    ): Response<RPaginatedJobInviteCollection>

    /**
     * isTrusted is non-nullable, so it is sent on every accept as either true or false.
     */
    @POST("open-api/v1/job-invites/{id}/accept")
    suspend fun acceptJobInvite(
        @Path("id") inviteId: Int,
        @Query("isTrusted") isTrusted: Boolean
    ): Response<RJobInvite>

    /**
     * Unlike the other offer actions this one uses PUT, and it answers with the offer after the
     * edit.
     */
    @PUT("open-api/v1/job-offers/{id}")
    suspend fun editJobOffer(
        @Path("id") jobOfferId: Int,
        @Body requestBody: REditJobOffer
    ): Response<RJobOffer>

    @POST("open-api/v1/job-offers/{id}/messages")
    suspend fun sendJobOfferMessage(
        @Path("id") jobOfferId: Int,
        @Body requestBody: RCreateJobOfferMessage
    ): Response<RJobOfferMessage>
}
