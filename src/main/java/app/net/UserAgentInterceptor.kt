/*
 * Sets the configured User-Agent on every outgoing request, replacing any value already present,
 * and then passes the request on.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(val userAgent: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()
        return chain.proceed(request)
    }
}
