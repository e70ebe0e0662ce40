/*
 * Thin wrappers over Kotlin's lazy; synchronizedLazy uses the default synchronized mode.
 */
package app.auth.regcontext

import kotlin.LazyThreadSafetyMode

object LazyFactory {

    fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
        return kotlin.lazy(initializer)
    }

    fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
        return kotlin.lazy(mode, initializer)
    }
}
