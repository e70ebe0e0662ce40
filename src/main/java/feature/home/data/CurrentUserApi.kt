package feature.home.data

import retrofit2.http.GET
import ru.dravitia.mobile.feature_home.data.remote.response.REdoCurrentUser
import retrofit2.Response

/**
 * API для получения данных о текущем пользователе
 */
interface CurrentUserApi {
    /**
     * Body is nullable, so a successful response can still carry no user.
     */
    @GET("api/me")
    suspend fun fetchCurrentUser(): Response<REdoCurrentUser?>
}
