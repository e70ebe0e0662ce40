/*
 * Declares Retrofit suspend GET calls for paged accounts, all service groups and cities. Each
 * returns a Retrofit Response, so callers check the status code and body themselves rather than
 * getting an exception on an error status.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.dravitia.mobile.core_data.data.remote.response.RAccountCollection
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull
import retrofit2.Response

interface CatalogApi {

    /**
     * page and perPage go as plain query parameters, and the name filter goes under the bracketed
     * key filters[name].
     */
    @GET("open-api/v1/account")
    suspend fun getAccounts(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("filters[name]") filter: String
    ): Response<RAccountCollection>

    @GET("open-api/v1/common/services-groups")
    suspend fun getServiceGroups(): Response<List<RServiceGroupFull>>

    @GET("open-api/v1/common/cities")
    suspend fun getCities(@Query("filters[title]") filter: String): Response<List<RCity>>
}
