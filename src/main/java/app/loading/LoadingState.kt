/*
 * View-model base holding one observable "request in progress" flag. launchLoading sets the flag,
 * runs the block in the view-model scope and clears the flag in a finally block.
 * isTimeoutAndShowError lets subclasses refuse a new request.
 */
package app.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View-model base holding one "request in progress" flag that screens read to disable their
 * buttons or show a progress indicator.
 */
abstract class LoadingState : ViewModel() {
    /**
     * A Compose state, so composables that read isLoading recompose when it changes.
     */
    private val loadingFlag = mutableStateOf(false)

    fun isLoading(): Boolean = loadingFlag.value

    /**
     * launchLoading changes the flag only through this method, so an override sees both the set
     * and the clear.
     */
    open fun setLoading(isLoading: Boolean) {
        loadingFlag.value = isLoading
    }

    /**
     * Runs the block in the view-model scope with the loading flag set, and clears the flag when
     * the block ends, returns early or fails.
     */
    fun launchLoading(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch {
            // The flag is a single boolean: when two launches overlap, the first to finish clears
            // it while the other still runs.
            setLoading(true)
            try {
                block()
            } finally {
                setLoading(false)
            }
        }

    /**
     * True when a new request must not be sent now (the view model then reports why itself);
     * the base class never blocks one.
     */
    open fun isTimeoutAndShowError(): Boolean = false
}
