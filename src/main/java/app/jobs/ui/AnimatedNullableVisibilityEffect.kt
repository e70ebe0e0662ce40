package app.jobs.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the state only for non-null values. Once a null arrives, the old value stays visible
 * while the content animates out.
 */
object AnimatedNullableVisibilityEffect {
    // Keeps the last non-null value so it can still be shown while hiding
    operator fun <T> invoke(newValue: T?, currentState: MutableState<T>): suspend CoroutineScope.() -> Unit = {
        if (newValue != null) {
            // Null values are skipped, so the state only ever holds the last non-null value.
            currentState.value = newValue
        }
    }
}
