/*
 * Adds a bearer Authorization header to each outgoing request, using the access token read from
 * storage at call time. When no token is stored, the request is sent unchanged.
 */
package auth.remote.utils

import auth.tokens.TokenDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AccessInterceptorImpl(
    private val tokenStorage: TokenDataStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = run {
        // Blocks the OkHttp worker thread until the first stored value is read.
        val token = runBlocking { tokenStorage.accessTokenFlow.first() }
        chain.request().run {
            if (token != null) {
                val request: Request = newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
                chain.proceed(request)
            } else {
                chain.proceed(this)
            }
        }
    }
}
