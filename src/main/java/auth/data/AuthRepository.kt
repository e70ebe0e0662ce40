package auth.data

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Authentication calls; a successful login or registration persists tokens as a side effect.
 */
interface AuthRepository {
    val isInProgress: Boolean

    suspend fun verifyInviteKey(inviteKey: String): ResultWrapper<Unit>

    suspend fun register(
        phoneNumber: String,
        name: String,
        code: String,
        inviteKey: String,
    ): ResultWrapper<Boolean>

    /**
     * Returns a registration context string to pass to requestOtp.
     */
    suspend fun createRegContext(
        inn: String,
        taxpayerType: RWorkmanTaxpayerType.Id
    ): ResultWrapper<String>

    suspend fun login(phoneNumber: String, code: String): ResultWrapper<Boolean>

    suspend fun clearAuth()

    suspend fun requestOtp(
        phoneNumber: String,
        isLogin: Boolean,
        regSource: String,
        regContext: String,
    ): ResultWrapper<Unit>
}
