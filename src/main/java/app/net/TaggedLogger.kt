/*
 * Sends each OkHttp log line to Timber at debug level under a fixed tag.
 */
package app.net

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

object TaggedLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        // Timber applies a tag only to the next log call on the same thread, so the tag must come
        // immediately before d.
        Timber.tag("QugoApiLogger")

        Timber.d(message)
    }

}
