/*
 * Each click launches its job in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stepper.AcceptClickJob
import app.stepper.LaunchEvent
import app.stepper.rejectClick
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import stepper.data.StepperRepository
import app.contract.ErrorMapper

/**
 * Holds the start screen's loading flag and event stream; accept and reject run the jobs in
 * app/stepper.
 */
class RegistryStartViewModel(
    internal val stepperRepo: StepperRepository,
    internal val parseError: ErrorMapper,
) : ViewModel() {

    /**
     * This is a rendezvous channel: a send suspends until the screen receives it, and
     * receiveAsFlow gives each event to only one collector.
     */
    internal val eventChannel = Channel<LaunchEvent>()
    val eventFlow = eventChannel.receiveAsFlow()
    val isLoading = mutableStateOf(false)

    fun onAcceptClick() {
        viewModelScope.launch { AcceptClickJob(this@RegistryStartViewModel).run() }
    }

    fun onRejectClick() {
        viewModelScope.launch { rejectClick() }
    }
}
