/*
 * Holds screen state that is driven from outside the class: a string event channel, a loading
 * flag, an optional status and a title read once from the AdCardsSource. The class's own code
 * never sends to or changes any of them.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import app.forms.NextStepResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.data.AdCardsSource
import stepper.data.StepperRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState

internal class NpdPermissionViewModel(
    remoteConfigRepository: AdCardsSource,
    internal val stepperRepo: StepperRepository,
    internal val parseError: ErrorMapper,
) : ViewModel() {

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the value, and
     * receiveAsFlow hands each value to only one collector.
     */
    internal val events = Channel<String>()
    val uiEvents = events.receiveAsFlow()

    val loading = mutableStateOf(false)
    val errorMessage = mutableStateOf<RWorkmanSmzState.SmzStatus?>(null)

    val configValue: String = remoteConfigRepository.getTitle()
}
