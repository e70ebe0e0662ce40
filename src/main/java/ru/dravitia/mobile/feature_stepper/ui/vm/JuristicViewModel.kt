/*
 * Keeps the Compose state for a form of four company fields and fills it once from the stepper
 * repository when the view model is created. While that load runs, edits to the address field
 * drive lookups whose results replace the suggestions list. The load reports through uiEvents:
 * either an automatic advance, when the stored step is done and the saved-state flag is set, or a
 * mapped error. loading is true while the load runs.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.forms.JuristicFieldsError
import app.forms.JuristicFieldsState
import app.forms.NextStepResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.screens.readAutoSkip
import app.screens.readWorkmanTaxInfo
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import app.data.DaDataSuggestionsApi
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepJuristic
import stepper.data.StepStatus
import stepper.data.StepperRepository

class JuristicViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    private val daDataRepo: DaDataSuggestionsApi,
    internal val parseError: ErrorMapper,
) : ViewModel() {

    /**
     * Evaluated once, at construction, from the repository's enabled value.
     */
    val isEditable = stepperRepo.enabled
    private val isFromSavedState = savedStateHandle.readAutoSkip()

    /**
     * A default MutableSharedFlow has no replay and no buffer. emit waits for the current
     * collectors, and an event sent while nobody collects uiEvents is not delivered.
     */
    internal val events = MutableSharedFlow<NextStepResult>()
    val uiEvents: SharedFlow<NextStepResult> = events.asSharedFlow()

    val loading = mutableStateOf(false)

    internal val args = savedStateHandle.readWorkmanTaxInfo()
    val juristicForm = mutableStateOf(JuristicFieldsState())
    /**
     * Starts with all four arguments null; nothing in this class writes it.
     */
    val contactForm = mutableStateOf(JuristicFieldsError(null, null, null, null))

    val suggestions = mutableStateOf(emptyList<RDaDataAddressSuggestion>())

    init {
        // Suggestions follow the typed address; only the latest query is looked up
        snapshotFlow { juristicForm.value.legalAddress.value }
            .mapLatest { query -> daDataRepo.suggestAddress(query) }
            .onEach { suggestions.value = it }
            .launchIn(viewModelScope)

        // Runs alongside the suggestion collector. Both need the properties above, which Kotlin
        // initializes first because it runs initializers in textual order.
        viewModelScope.launch {
            loading.value = true
            val result = stepperRepo.getWorkmanStepJuristic()
            if (result is ResultWrapper.Success) {
                // The unchecked cast throws ClassCastException if getWorkmanStepJuristic returns another
                // payload type; nothing here catches it.
                val data = result.data.second as RWorkmanStepJuristic
                // These writes go into the current form's field states instead of swapping
                // juristicForm.value. Null fields become empty text, and the address write sets
                // off a new suggestion lookup through the flow above.
                juristicForm.value.ogrn.value = data.ogrn.orEmpty()
                juristicForm.value.kpp.value = data.kpp.orEmpty()
                juristicForm.value.companyName.value = data.companyName.orEmpty()
                juristicForm.value.legalAddress.value = data.legalAddress.orEmpty()
                // Both conditions must hold. For example, a DONE step loaded with the flag false
                // only fills the form and emits nothing.
                if (result.data.first == StepStatus.DONE && isFromSavedState) {
                    events.emit(NextStepResult.NextStepAuto)
                }
            }
            // This is a second check, not an else, so a result of neither type emits nothing and
            // only clears loading.
            if (result is ResultWrapper.Error) {
                events.emit(NextStepResult.ErrorResult(parseError.toErrorResponse(result)))
            }
            loading.value = false
        }
    }
}
