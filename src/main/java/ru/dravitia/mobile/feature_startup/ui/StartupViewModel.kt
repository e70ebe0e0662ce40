package ru.dravitia.mobile.feature_startup.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import referrer.UpdateCallback
import referrer.UpdateState
import app.data.AdCardsSource
import app.data.StatsRepository
import startup.StartupUseCase
import startup.model.StartupAction
import app.startup.StartupState
import app.startup.StartupArgs

/**
 * Decides the first screen after startup: runs the startup use case (again on retry), then emits
 * one navigation event or shows the error state.
 */
class StartupViewModel(
    savedStateHandle: SavedStateHandle,
    private val statsRepository: StatsRepository,
    private val remoteConfigRepository: AdCardsSource,
    private val startupUseCase: StartupUseCase,
    val appUpdateService: UpdateCallback,
): ViewModel() {

    internal val router = StartupArgs(savedStateHandle)

    /**
     * No replay buffer, so an event emitted while no collector is active is not delivered to later
     * collectors, and emit suspends until subscribers take it.
     */
    private val events = MutableSharedFlow<StartupEvent>()
    val eventFlow = events.asSharedFlow()

    val uiState = mutableStateOf<StartupState>(StartupState.Initial)

    /** Results of the update check, handed from the Play callback to observeUpdates. */
    private val updates = MutableSharedFlow<UpdateState>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            // One more launch on the counter the ad cards rotate by.
            statsRepository.incrementAppLaunches()
            // Remote config (init data and the ad cards) is fetched beside startup, not before it.
            remoteConfigRepository.refresh()
        }
    }

    fun retryAction() {
        viewModelScope.launch {
            uiState.value = StartupState.Loading
            // Success navigates and leaves the state as it is; an error shows its message with
            // the retry.
            when (val action = startupUseCase()) {
                is StartupAction.Navigate -> events.emit(StartupEvent.Navigate(action.destination))
                is StartupAction.ShowError -> uiState.value = StartupState.Failed(action.messageId)
            }
        }
    }

    fun onAppUpdateResult(updateState: UpdateState) {
        updates.tryEmit(updateState)
    }

    /**
     * While an update runs, startup waits; a refused update closes the app; no update (or a
     * finished one) goes on to routing.
     */
    suspend fun observeUpdates() {
        updates.collect { updateState ->
            when (updateState) {
                UpdateState.UpdateStarted -> Unit
                UpdateState.UpdateRejected -> events.emit(StartupEvent.Exit)
                UpdateState.UpdateDone, UpdateState.NoUpdates -> retryAction()
            }
        }
    }
}
