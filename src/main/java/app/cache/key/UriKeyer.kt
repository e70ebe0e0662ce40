package app.cache.key

import android.content.ContentResolver
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.net.Uri
import coil.request.Options

/**
 * Transform a [Uri] into a memory cache key.
 */
class UriKeyer : CacheKeyer<Any> {

    /**
     * Any data that is not a Uri throws ClassCastException.
     */
    override fun key(data: Any, requestContext: Options): String {
        val uri = data as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // The night mode bits keep resources for different ui modes cached separately.
            "$uri-${requestContext.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK}"
        } else {
            uri.toString()
        }
    }
}
