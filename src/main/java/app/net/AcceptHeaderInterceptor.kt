/*
 * Adds an accept header of application/json to each outgoing request that lacks one, and passes
 * requests that already carry one through unchanged.
 */
package app.net

import okhttp3.Interceptor
import okhttp3.Response

class AcceptHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // OkHttp header lookup ignores case, so an existing "Accept" header also counts as
        // present.
        if (request.headers["accept"] != null) {
            // an accept header is already present, do nothing
            return chain.proceed(request)
        }

        val newRequest = request.newBuilder().apply { header("accept", "application/json") }

        return chain.proceed(newRequest.build())
    }
}
