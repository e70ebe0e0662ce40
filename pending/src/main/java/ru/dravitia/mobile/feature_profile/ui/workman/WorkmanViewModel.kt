package ru.dravitia.mobile.feature_profile.ui.workman

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.CommonRepository

class WorkmanViewModel(
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
) : ViewModel() {
    val user = commonRepository.dataSource

    init {
        // The refresh flag is read once; when absent or false, the screen shows the cached user
        // without fetching.
        savedStateHandle.get<Boolean>("refresh")?.let { refresh ->
            if (refresh) {
                viewModelScope.launch {
                    commonRepository.getCurrentUser()
                }
            }
        }
    }

}
