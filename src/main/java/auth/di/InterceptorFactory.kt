/*
 * Builds the OkHttp client used for sign-in calls from three injected interceptors.
 */
package auth.di

import app.net.AcceptHeaderInterceptor
import app.net.UserAgentInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The client of the sign-in API: JSON accept header, user agent and logging only.
 */
object InterceptorFactory {
    /**
     * Application interceptors run in the order they are added. The logger, added last, therefore
     * records each request after both headers are set.
     */
    @JvmStatic
    fun create(
        acceptJsonInterceptor: AcceptHeaderInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(acceptJsonInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
}
