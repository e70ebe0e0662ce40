package app.loading

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * View-model base holding one "request in progress" flag that screens read to disable their
 * buttons or show a progress indicator.
 */
abstract class LoadingState : ViewModel() {
    private val loadingFlag = mutableStateOf(false)

    fun isLoading(): Boolean = loadingFlag.value

    open fun setLoading(isLoading: Boolean) {
        loadingFlag.value = isLoading
    }
}
