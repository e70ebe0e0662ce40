/*
 * Refreshes the token pair when OkHttp reports an authentication challenge, then retries the
 * failed request with the new access token. authenticate runs under a lock on this instance, so
 * concurrent challenges are handled one at a time, and a thread that waited can reuse a token
 * another thread has just stored. Every outcome is logged through logRefreshEvent with hashed
 * tokens, and failures also go to Crashlytics when analytics is enabled.
 */
package auth.remote.utils

import app.data.AdCardsSource
import app.data.Analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.Logger
import androidx.datastore.preferences.core.edit
import auth.api.AuthApi
import auth.tokens.SetTokensSuspend
import auth.tokens.TokenDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import retrofit2.HttpException
import ru.dravitia.mobile.feature_auth.data.remote.request.RRefreshRequest
import java.security.MessageDigest

class RefreshAuthenticatorImpl(
    private val authApi: AuthApi,
    private val tokenStorage: TokenDataStore,
    private val analytics: AdCardsSource
) : Authenticator {

    /**
     * Reads both stored tokens at call time, so after a refresh the hashes describe the new pair.
     * access_original repeats the access hash only when originalToken is set.
     */
    private fun logRefreshEvent(
        event: String = "refresh_error",
        from: String,
        response: String? = null,
        originalToken: Boolean = false
    ) {
        val accessToken = runBlocking { tokenStorage.accessTokenFlow.first() }
        val accessTokenHash = accessToken?.hash() ?: ""
        val refreshToken = runBlocking { tokenStorage.refreshTokenFlow.first() }
        val refreshTokenHash = refreshToken?.hash() ?: ""
        val params = mapOf(
            "access_original" to ((if (originalToken) accessTokenHash else null) ?: ""),
            "access" to accessTokenHash,
            "refresh" to refreshTokenHash,
            "from" to from,
            "response" to (response ?: ""),
        )
        Analytics.logEvent(event, params)
    }


    /**
     * Returning null tells OkHttp to stop and hand the failing response to the caller, while
     * returning a request makes OkHttp send it as the retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return synchronized(this@RefreshAuthenticatorImpl) {
            Logger.log("Access token expired")
            val currentTime = System.currentTimeMillis()
            val timestamp = runBlocking { tokenStorage.timestampFlow.first() }
            val timeDiff = currentTime - timestamp
            Logger.log("Time from previous refresh in millis: $timeDiff")
            /* Слишком частые refresh'и - возможно зацикливание */
            var responseCount = 1
            var currentResponse: Response? = response
            // Counts the responses in the priorResponse chain: a first 401 gives 1, while a 401 on
            // a request already retried once links back to the first one and gives 2.
            while (currentResponse?.priorResponse?.also { currentResponse = it } != null) {
                responseCount++
            }
            // A second challenge means the retried token was rejected as well, so no further
            // refresh is attempted.
            if (responseCount >= 2) {
                logRefreshEvent(from = "more_than_once")
                /* Не первый раз. */
                if (analytics.isEnabled()) {
                    val throwable = Throwable("Requested refresh more than once")
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                }
                return@synchronized null
            } else {
                /* Если Access токена нет, то ретраить не нужно */
                val accessToken = runBlocking { tokenStorage.accessTokenFlow.first() } ?: return@synchronized null
                val requestToken = response.request.header("Authorization")
                // The failed request carried a token other than the stored one, so another thread
                // refreshed while this one waited on the lock, and the stored token is reused
                // without a network call. A request sent with no Authorization header also takes
                // this path, because null never equals the bearer string.
                if ("Bearer $accessToken" != requestToken) {
                    /* Это значит, что за время когда мы запрашивали новый токен, другой поток этого запроса
                     * успел получить токен до нас и мы его не запрашиваем.
                    * */
                    logRefreshEvent("refresh_success", from = "already_refreshed")
                    return@synchronized response.request.newBuilder()
                        .header("Authorization", "Bearer $accessToken")
                        .build()
                }
                // Without a refresh token, no refresh can be requested, so the challenge is given
                // up.
                val refreshToken = runBlocking { tokenStorage.refreshTokenFlow.first() } ?: return@synchronized null
                try {
                    val authResponse = authApi.refreshJwt(
                        RRefreshRequest(refreshToken)
                    ).execute()
                    val authJwt = authResponse.body()
                    // Only a 2xx status with a parsed body counts as success; a 2xx response with
                    // an empty body falls through to the failure branch.
                    if (authResponse.raw().isSuccessful && authJwt != null) {
                        // The new pair is written before the retry is built, so later requests and
                        // later challenges read the new access token.
                        runBlocking {
                            /* Сохраним полученный токен */
                            tokenStorage.dataStore.edit(SetTokensSuspend(authJwt.accessToken, authJwt.refreshToken))
                        }
                        logRefreshEvent("refresh_success", from = "refresh_response")
                        return@synchronized response.request.newBuilder()
                            .header("Authorization", "Bearer ${authJwt.accessToken}")
                            .build()
                    } else {
                        val raw = authResponse.raw()
                        logRefreshEvent(
                            from = "refresh_bad_response",
                            response = "${raw.code} ${raw.message}",
                            originalToken = true
                        )
                        if (analytics.isEnabled()) {
                            FirebaseCrashlytics.getInstance().recordException(HttpException(authResponse))
                        }
                        return@synchronized null
                    }
                } catch (e: Throwable) {
                    logRefreshEvent(from = "refresh_request_error", response = e.message)
                    if (analytics.isEnabled()) {
                         FirebaseCrashlytics.getInstance().recordException(Throwable("Refresh token exception", e))
                    }
                    return@synchronized null
                }
            }
        }
    }
}

/**
 * SHA-256 of a token in hex, so analytics can tell tokens apart without seeing them.
 */
private fun String.hash(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
