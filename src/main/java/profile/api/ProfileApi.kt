/*
 * Declares Retrofit suspend endpoints for the current user's profile under open-api/v1/me, and for
 * workman payment details and FNS binding. Each call returns a Retrofit Response, so HTTP errors
 * arrive as a non-successful response rather than an exception, while network failures still
 * throw. Profile, avatar and phone commit calls return the refreshed user, and a payment details
 * update returns the workman record. The remaining calls return no body.
 */
package profile.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneCommit
import ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneOtp
import ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneValidate
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateAvatar
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateCurrentUser
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateWorkmanRequisites
import retrofit2.Response

interface ProfileApi {
    @PUT("open-api/v1/me")
    suspend fun updateCurrentUser(
        @Body request: RUpdateCurrentUser,
    ): Response<RCurrentUser>

    @PUT("open-api/v1/me/avatar")
    suspend fun updateAvatar(
        @Body request: RUpdateAvatar,
    ): Response<RCurrentUser>

    @POST("open-api/v1/me/change-phone")
    suspend fun commitPhoneChange(@Body request: RChangePhoneCommit): Response<RCurrentUser>

    /**
     * No body comes back, so the caller learns the outcome from the response status alone.
     */
    @POST("open-api/v1/me/change-phone/validate")
    suspend fun validatePhoneChange(@Body request: RChangePhoneValidate): Response<Unit>

    @POST("open-api/v1/me/send-verification-code")
    suspend fun sendVerificationCode(): Response<Unit>

    /**
     * The verification code is sent as the verificationCode query parameter, not in a request
     * body.
     */
    @DELETE("open-api/v1/me")
    suspend fun deleteCurrentUser(@Query("verificationCode") code: String): Response<Unit>

    /**
     * Unlike the other phone calls, this one posts to the auth path rather than under me.
     */
    @POST("open-api/v1/auth/send-otp")
    suspend fun sendChangePhoneOtp(@Body request: RChangePhoneOtp): Response<Unit>

    @POST("open-api/v1/workman/fns/bind")
    suspend fun bindFns(): Response<Unit>

    /**
     * Takes the same request type as validatePaymentDetails but returns the updated workman
     * record.
     */
    @PUT("open-api/v1/workman/payment-details")
    suspend fun updatePaymentDetails(@Body request: RUpdateWorkmanRequisites): Response<RCurrentUserWorkman>

    @POST("open-api/v1/workman/fns/un-bind")
    suspend fun unbindFns(): Response<Unit>

    /**
     * Sends the same body as updatePaymentDetails to a validate path and returns no body.
     */
    @PUT("open-api/v1/workman/payment-details/validate")
    suspend fun validatePaymentDetails(@Body request: RUpdateWorkmanRequisites): Response<Unit>
}
