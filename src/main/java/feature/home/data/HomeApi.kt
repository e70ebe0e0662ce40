/*
 * Declares the Retrofit endpoints behind the workman home screen. They cover profile and tax data,
 * paginated jobs and job invites, a yearly finance report, and mass signing of job documents.
 * Every method suspends and returns a Retrofit Response, so callers check the status and body
 * themselves. The paging sources in this package call fetchJobs and fetchJobInvites through
 * ApiCall.execute.
 */
package feature.home.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.dravitia.mobile.core_data.data.remote.response.RJobCollection
import ru.dravitia.mobile.core_data.data.remote.response.RJobInviteState
import ru.dravitia.mobile.core_data.data.remote.response.RPaginatedJobInviteCollection
import ru.dravitia.mobile.feature_home.data.remote.request.RSignDocumentsRequest
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import retrofit2.Response

interface HomeApi {
    @GET("open-api/v1/workman/home")
    suspend fun fetchWorkmanHome(): Response<RWorkmanHomeObject>

    @GET("open-api/v1/workman/taxpayer-account-info")
    suspend fun fetchTaxpayerAccountInfo(): Response<RWorkmanTaxpayerAccountInfo>

    /**
     * Retrofit leaves out a null filter argument. A list filter is sent as one repeated
     * filters[jobOfferStateIDs][] parameter per element.
     */
    @GET("open-api/v1/jobs")
    suspend fun fetchJobs(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("filters[workmanID]") filterWorkmanId: Int?,
        @Query("filters[jobOfferStateIDs][]") filterJobOfferStateIds: List<String>?,
    ): Response<RJobCollection>

    /**
     * The body type is Unit?, so callers only need the response status.
     */
    @POST("open-api/v1/job-documents/mass-sign")
    suspend fun massSignJobDocuments(
        @Body request: RSignDocumentsRequest
    ): Response<Unit?>

    @GET("open-api/v1/workman/reports/finances/yearly")
    suspend fun fetchWorkmanFinanceYearlyReport(
        @Query("period") period: String
    ): Response<RWorkmanFinanceYearlyReport>

    /**
     * The paging source calls this with a 1-based page and a fixed state of PENDING.
     */
    @GET("open-api/v1/job-invites")
    suspend fun fetchJobInvites(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("filters[stateID]") state: RJobInviteState.Id,
    ): Response<RPaginatedJobInviteCollection>
}
