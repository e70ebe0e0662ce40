/*
 * Declares the Retrofit endpoints for login, one-time code sending, registration, registration
 * context, token refresh and invite link checks, all as POSTs under open-api/v1. The suspending
 * calls return Response, so an HTTP error status does not throw and callers must check it
 * themselves.
 */
package auth.api

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import ru.dravitia.mobile.feature_auth.data.remote.request.RLoginRequest
import ru.dravitia.mobile.feature_auth.data.remote.request.ROtpRequest
import ru.dravitia.mobile.feature_auth.data.remote.request.RRefreshRequest
import ru.dravitia.mobile.feature_auth.data.remote.request.RRegContextRequest
import ru.dravitia.mobile.feature_auth.data.remote.request.RRegisterRequest
import ru.dravitia.mobile.feature_auth.data.remote.response.RAuthJwt
import ru.dravitia.mobile.feature_auth.data.remote.response.RRegistrationContext

interface AuthApi {
    @POST("open-api/v1/auth/login")
    suspend fun login(@Body request: RLoginRequest): Response<RAuthJwt>

    @POST("open-api/v1/auth/send-otp")
    suspend fun sendOtp(@Body request: ROtpRequest): Response<Unit>

    @POST("open-api/v1/auth/register")
    suspend fun register(@Body request: RRegisterRequest): Response<RAuthJwt>

    @POST("open-api/v1/auth/registration-context")
    suspend fun registrationContext(@Body request: RRegContextRequest): Response<RRegistrationContext>

    /**
     * Not suspending: it returns a Call that the caller must execute or enqueue itself, so it can
     * be used outside a coroutine.
     */
    @POST("open-api/v1/auth/refresh-jwt")
    fun refreshJwt(@Body request: RRefreshRequest): Call<RAuthJwt>

    /**
     * The key is put into the URL path and there is no body, so success is read only from the
     * status code.
     */
    @POST("open-api/v1/workman-invite-links/{key}/verify")
    suspend fun verifyInviteLink(@Path("key") key: String): Response<Unit>
}
