/*
 * Implements the authentication repository by wrapping AuthApi calls in ApiCall and keeping tokens
 * in the TokenDataStore preferences. Registration and login both fetch an RAuthJwt and hand it to
 * proceedAuthResult, which saves the tokens and turns success into true. OTP requests and
 * invite-key checks report only success or error. Tokens are written before the success result is
 * returned, and clearAuth wipes the whole token store.
 */
package auth.data

import androidx.datastore.preferences.core.edit
import app.data.Analytics
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.ApiCall
import auth.api.AuthApi
import auth.tokens.TokenDataStore

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_auth.data.remote.request.RLoginRequest
import ru.dravitia.mobile.feature_auth.data.remote.request.ROtpRequest
import ru.dravitia.mobile.feature_auth.data.remote.request.RRegContextRequest
import ru.dravitia.mobile.feature_auth.data.remote.request.RRegisterRequest
import ru.dravitia.mobile.feature_auth.data.remote.response.RAuthJwt
import ru.dravitia.mobile.feature_auth.data.remote.response.RRegistrationContext

@Suppress("MagicNumber")
class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val tokenDataStore: TokenDataStore,
) : AuthRepository {
    override val isInProgress: Boolean = false

    override suspend fun verifyInviteKey(
        inviteKey: String,
    ): ResultWrapper<Unit> {
        return ApiCall.executeAction {
            authApi.verifyInviteLink(key = inviteKey)
        }
    }

    override suspend fun register(
        phoneNumber: String,
        name: String,
        code: String,
        regContext: String?,
    ): ResultWrapper<Boolean> {
        // This event is logged before the request, so it is recorded even when registration fails.
        Analytics.logEventWithoutParams("reg_user")
        val result = ApiCall.execute {
            authApi.register(
                request = RRegisterRequest(
                    phoneNumber = phoneNumber,
                    name = name,
                    code = code,
                    regContext = regContext,
                )
            )
        }
        // An Error from the register call is returned unchanged, and no token is written.
        return proceedAuthResult(result)
    }

    override suspend fun createRegContext(
        inn: String,
        taxpayerType: RWorkmanTaxpayerType.Id
    ): ResultWrapper<RRegistrationContext> {
        return ApiCall.execute {
            authApi.registrationContext(
                RRegContextRequest(
                    taxPayerType = taxpayerType,
                    inn = inn,
                )
            )
        }
    }

    override suspend fun login(
        phoneNumber: String,
        code: String,
    ): ResultWrapper<Boolean> {
        val result = ApiCall.execute {
            authApi.login(
                request = RLoginRequest(
                    phoneNumber = phoneNumber,
                    code = code,
                )
            )
        }
        return proceedAuthResult(result)
    }

    override suspend fun clearAuth() {
        // Clears every key in this preferences store, not only the two token keys, so any other
        // value kept there is lost too.
        tokenDataStore.dataStore.edit {
            it.clear()
        }
    }

    override suspend fun requestOtp(
        phoneNumber: String,
        isLogin: Boolean,
        inviteKey: String?,
        regContext: String?,
    ): ResultWrapper<Unit> {
        // isLogin travels as the exists field, and inviteKey and regContext are forwarded even
        // when null.
        val result = ApiCall.executeAction {
            authApi.sendOtp(
                request = ROtpRequest(
                    phoneNumber = phoneNumber,
                    exists = isLogin,
                    inviteKey = inviteKey,
                    regContext = regContext,
                )
            )
        }

        // Rebuilds the success with Unit data but keeps the server's response code; errors pass
        // through unchanged.
        return when (result) {
            is ResultWrapper.Success -> ResultWrapper.Success(result.code, Unit)
            is ResultWrapper.Error -> result
        }
    }

    private suspend fun proceedAuthResult(result: ResultWrapper<RAuthJwt>): ResultWrapper<Boolean> {
        return when (result) {
            is ResultWrapper.Success -> {
                val authData = result.data
                val accessToken = authData.accessToken
                val refreshToken = authData.refreshToken
                // DataStore's edit suspends until the write completes, so a token read after this
                // call sees the new values.
                tokenDataStore.dataStore.edit {
                    it[TokenDataStore.ACCESS_TOKEN_KEY] = accessToken
                    // A null refresh token leaves the previously stored one in place rather than
                    // removing it.
                    if (refreshToken != null) {
                        it[TokenDataStore.REFRESH_TOKEN_KEY] = refreshToken
                    }
                }
                // This event is logged only after the tokens are saved, unlike reg_user, which is
                // logged before the request.
                Analytics.logEventWithoutParams("auth_success")
                ResultWrapper.Success(result.code, true)
            }

            is ResultWrapper.Error -> result
        }
    }
}
