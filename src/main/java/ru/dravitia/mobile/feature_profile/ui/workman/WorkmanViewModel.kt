/*
 * Exposes the shared user data source and, when the saved-state argument refresh is true, reloads
 * the current user once.
 */
package ru.dravitia.mobile.feature_profile.ui.workman

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.data.RemoteDataSource

class WorkmanViewModel(
    savedStateHandle: SavedStateHandle,
    commonRepository: RemoteDataSource,
) : ViewModel() {
    val user = commonRepository.getDataSource()

    init {
        // toBoolean is true only for "true" in any case; a missing key or other text skips the
        // reload.
        savedStateHandle.get<String>("refresh")?.toBoolean()?.let { refresh ->
            if (refresh) {
                viewModelScope.launch {
                    commonRepository.getCurrentUser()
                }
            }
        }
    }

}
