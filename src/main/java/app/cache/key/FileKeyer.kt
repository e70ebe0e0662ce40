package app.cache.key

import coil.request.Options
import java.io.File

/**
 * Transform a [File] into a memory cache key.
 *
 * @param invalidateOnLastModified If this is true, the file's last modified time is appended to the key.
 */
class FileKeyer(private val invalidateOnLastModified: Boolean) : CacheKeyer<Any> {

    /**
     * Any data that is not a File throws ClassCastException.
     */
    override fun key(data: Any, requestContext: Options): String {
        val file = data as File
        return if (invalidateOnLastModified) {
            "${file.path}:${file.lastModified()}"
        } else {
            file.path
        }
    }
}
