/*
 * Loads the saved INN and taxpayer type for the tax-type step and keeps INN suggestions in options
 * current as taxDescription changes. At start-up it either sends NextStepAuto when the step is
 * already DONE and isEditMode is set, or stores a load error in error and also sends it as an
 * event. isLoading covers only this start-up load.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.NextStepResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.config.WorkmanType
import app.screens.readAutoSkip
import app.data.DaDataSuggestionsApi
import ru.dravitia.mobile.core_data.ResultWrapper.Error
import ru.dravitia.mobile.core_data.ResultWrapper.Success
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import stepper.data.StepStatus
import stepper.data.StepperRepository
import app.contract.ErrorMapper

@OptIn(ExperimentalCoroutinesApi::class)
class TaxTypeViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    private val daDataRepo: DaDataSuggestionsApi,
    internal val parseError: ErrorMapper
) : ViewModel() {

    // Params
    val isEditable = stepperRepo.enabled

    // Args
    val isEditMode = savedStateHandle.readAutoSkip()

    // Data
    internal val eventChannel = Channel<NextStepResult>()
    /**
     * Each event reaches a single collector, and a send suspends until it is received, so the
     * start-up coroutine waits on the screen.
     */
    val eventFlow = eventChannel.receiveAsFlow()
    val error = mutableStateOf<ErrorResponse?>(null)
    val isLoading = mutableStateOf(false)
    val taxpayerType = mutableStateOf(RWorkmanTaxpayerType.Id.SMZ)
    /**
     * Recomputed only after taxpayerType changes, giving a WorkmanType that matches the current
     * selection.
     */
    val taxState = derivedStateOf { WorkmanType(taxpayerType.value) }
    val taxDescription = mutableStateOf("")
    val options = mutableStateOf<List<RDaDataInnSuggestion>>(emptyList())

    init {
        // taxpayerType is read at query time, not observed, so switching type alone does not
        // refresh options until the text changes. mapLatest drops results for superseded text.
        snapshotFlow { taxDescription.value }
            .mapLatest { query -> daDataRepo.suggestTaxpayerType(query, taxpayerType.value) }
            .onEach { options.value = it }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            isLoading.value = true
            when (val currentUserResult = stepperRepo.getWorkmanStepTaxType()) {
                is Success -> {
                    val data = currentUserResult.data
                    taxDescription.value = data.second.inn.orEmpty()
                    // A missing taxpayer type falls back to SMZ, the same as the initial value.
                    taxpayerType.value = data.second.taxPayerType?.id ?: RWorkmanTaxpayerType.Id.SMZ
                    val status = data.first
                    when {
                        // Both conditions are required: a DONE step outside edit mode stays on
                        // screen, and an unfinished step in edit mode is not skipped.
                        status == StepStatus.DONE && isEditMode -> eventChannel.send(NextStepResult.NextStepAuto)
                    }
                }
                is Error -> {
                    val errorModel = parseError.toErrorResponse(currentUserResult)
                    error.value = errorModel
                    eventChannel.send(NextStepResult.ErrorResult(errorModel))
                }
                else -> {} // ignore
            }
            isLoading.value = false
        }
    }
}
