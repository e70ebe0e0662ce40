/*
 * Declares two Retrofit suspend GET calls, one for the current user and one for the workman
 * balance, each wrapped in a Response.
 */
package api

import retrofit2.http.GET
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanBalance
import retrofit2.Response

interface ProfileApi {

    @GET("open-api/v1/me")
    suspend fun getCurrentUser(): Response<RCurrentUser>

    @GET("open-api/v1/workman/balance")
    suspend fun getWorkmanBalance(): Response<RWorkmanBalance>
}
