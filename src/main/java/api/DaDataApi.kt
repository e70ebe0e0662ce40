/*
 * Declares three Retrofit suspend GET calls that send one query string to the dadata INN, BIK and
 * address suggestion endpoints. Each returns a Response holding a list of suggestion records,
 * which callers unwrap and check themselves.
 */
package api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import retrofit2.Response

interface DaDataApi {

    /**
     * The query text is sent as the query parameter unchanged.
     */
    @GET("open-api/v1/dadata/inn-suggestion")
    suspend fun getInnSuggestions(
        @Query("query") query: String
    ): Response<List<RDaDataInnSuggestion>>

    @GET("open-api/v1/dadata/bik-suggestion")
    suspend fun getBikSuggestions(
        @Query("query") query: String
    ): Response<List<RDaDataBikSuggestion>>

    @GET("open-api/v1/dadata/address-suggestion")
    suspend fun getAddressSuggestions(
        @Query("query") query: String
    ): Response<List<RDaDataAddressSuggestion>>
}
