/*
 * Sends each line from OkHttp's logging interceptor to OkHttp's platform logger.
 */
package app.messaging

import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor

class MessageLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Platform.get().log(message)
    }
}
