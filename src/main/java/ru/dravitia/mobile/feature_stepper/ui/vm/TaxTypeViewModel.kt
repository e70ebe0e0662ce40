package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.NextStepResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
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
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import stepper.data.StepStatus
import stepper.data.StepperRepository
import app.contract.ErrorMapper

/**
 * Loads the taxpayer type and tax description, and looks up inspector offices while taxDescription
 * changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class TaxTypeViewModel(
    savedStateHandle: SavedStateHandle,
    private val stepperRepo: StepperRepository,
    private val daDataRepo: DaDataSuggestionsApi,
    private val parseError: ErrorMapper
) : ViewModel() {

    // Params
    val isEditable = stepperRepo.enabled

    // Args
    val isEditMode = savedStateHandle.readAutoSkip()

    // Data
    private val _eventFlow = MutableSharedFlow<NextStepResult>()
    val eventFlow = _eventFlow.asSharedFlow()
    var error by mutableStateOf<ErrorResponse?>(null)
    var isLoading by mutableStateOf(false)
    var taxpayerType by mutableStateOf(RWorkmanTaxpayerType.Id.SMZ)
    /**
     * Recomputed whenever taxpayerType changes, so it always matches the selected type.
     */
    val taxState by derivedStateOf { WorkmanType(taxpayerType) }
    var taxDescription by mutableStateOf("")
    var options by mutableStateOf<List<Any>>(emptyList())

    init {
        // Each change to taxDescription starts a lookup; mapLatest drops an older lookup still
        // running, so options follow the latest text.
        snapshotFlow { taxDescription }
            .mapLatest { query -> daDataRepo.suggestTaxpayerType(query, taxpayerType) }
            .onEach { options = it }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            isLoading = true
            when (val currentUserResult = stepperRepo.getWorkmanStepTaxType()) {
                is Success -> {
                    val data = currentUserResult.data
                    // The stored INN also fills taxDescription, which starts a suggestion lookup.
                    taxDescription = data.second.inn.orEmpty()
                    // A missing taxpayer type falls back to SMZ, the same as the initial value.
                    taxpayerType = data.second.taxPayerType?.id ?: RWorkmanTaxpayerType.Id.SMZ
                    val status = data.first
                    when {
                        // The step is skipped automatically only when the data is DONE and the
                        // screen was opened with auto-skip; otherwise the user stays.
                        status == StepStatus.DONE && isEditMode -> _eventFlow.emit(NextStepResult.NextStepAuto)
                    }
                }
                is Error -> {
                    // The error is kept in state for the screen and also sent once as an event.
                    val errorModel = parseError.toErrorResponse(currentUserResult)
                    error = errorModel
                    _eventFlow.emit(NextStepResult.ErrorResult(errorModel))
                }
                else -> {} // ignore
            }
            // Runs after every branch, including an ignored result.
            isLoading = false
        }
    }
}
