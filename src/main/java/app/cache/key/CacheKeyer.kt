package app.cache.key

import coil.request.Options

/**
 * An interface that can be used to generate a memory cache key for data.
 */
fun interface CacheKeyer<T : Any> {

    /**
     * Returning null means this data gets no memory cache key.
     */
    fun key(data: T, requestContext: Options): String?
}
