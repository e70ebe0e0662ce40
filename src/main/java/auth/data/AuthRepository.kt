/*
 * Declares the authentication operations: invite-key checks, OTP requests, registration-context
 * creation, registration, login and clearing stored auth. Every suspend function except clearAuth
 * returns a ResultWrapper.
 */
package auth.data

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_auth.data.remote.response.RRegistrationContext

interface AuthRepository {
    val isInProgress: Boolean

    suspend fun verifyInviteKey(inviteKey: String): ResultWrapper<Unit>

    suspend fun register(
        phoneNumber: String,
        name: String,
        code: String,
        regContext: String?,
    ): ResultWrapper<Boolean>

    /**
     * Returns the registration context whose uuid is passed to requestOtp.
     */
    suspend fun createRegContext(
        inn: String,
        taxpayerType: RWorkmanTaxpayerType.Id
    ): ResultWrapper<RRegistrationContext>

    suspend fun login(phoneNumber: String, code: String): ResultWrapper<Boolean>

    suspend fun clearAuth()

    /**
     * In the implementation, isLogin is sent as the request's exists flag, and a null inviteKey or
     * regContext is passed through as is.
     */
    suspend fun requestOtp(
        phoneNumber: String,
        isLogin: Boolean,
        inviteKey: String?,
        regContext: String?,
    ): ResultWrapper<Unit>
}
