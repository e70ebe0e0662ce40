/*
 * Backs the main profile screen. It holds a copy of the cached user and flags for refresh,
 * blocking, dialog and PIN state. refresh starts the PIN and user reloads as two parallel
 * coroutines, guarded by isRefreshing.
 */
package ru.dravitia.mobile.feature_profile.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.data.FlagStore
import app.data.RemoteDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import profile.data.ProfileRepository
import app.profile.ui.refreshPin
import app.profile.ui.refreshUser

class ProfileViewModel(
    val commonRepo: RemoteDataSource,
    val profileRepo: ProfileRepository,
    val pinRepository: FlagStore,
    val errorMapper: ErrorMapper
) : ViewModel() {
    val appVersion: String = "1.12.11 #876"
    val eventChannel = MutableSharedFlow<Any>()
    val events = eventChannel.asSharedFlow()
    val isRefreshing = mutableStateOf(false)
    val forceReload = mutableStateOf(false)
    /**
     * Taken from the data source once, when the view model is created.
     */
    val currentUser = mutableStateOf(
        commonRepo.getDataSource().value
    )
    val isBlocked: MutableState<Boolean> = mutableStateOf(false)
    val isDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val isPinRequired: MutableState<Boolean> = mutableStateOf(false)

    fun refresh(force: Boolean) {
        if (force) {
            // The force flag is stored before the guard, so a call made while a refresh is already
            // running still records it.
            forceReload.value = true
        }
        // isRefreshing only turns false through setRefreshing; until then, later calls return
        // here.
        if (isRefreshing.value) return

        setRefreshing(true)
        viewModelScope.launch { refreshPin() }
        // The returned Job is ignored here, so callers cannot wait for the user reload through
        // refresh.
        launchSync()
    }

    fun launchSync(): Job {
        return viewModelScope.launch { refreshUser() }
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing.value = refreshing
    }
}
