/*
 * Models the load state of one value as a sealed hierarchy. Only Success overrides lazyValue, so
 * reading it gives the loaded value there and null in every other state.
 */
package app.async

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

/**
 * Load state of one value: not asked for yet, loading, loaded, or failed.
 */
sealed class Async<out T> {
    /** The loaded value, or null in every other state. */
    open val lazyValue: Lazy<T?> = lazyOf(null)

    object Uninitialized : Async<Nothing>()

    object Loading : Async<Nothing>()

    data class Success<out T>(val value: T) : Async<T>() {
        override val lazyValue: Lazy<T?> = lazyOf(value)
    }

    data class Error(val error: ErrorResponse) : Async<Nothing>()
}
