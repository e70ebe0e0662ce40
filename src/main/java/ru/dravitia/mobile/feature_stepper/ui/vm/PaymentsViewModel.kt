/*
 * Keeps the Compose state for a form with card, account and BIK fields, filled once from the
 * stepper repository at creation. Changes to the BIK field drive bank lookups whose results
 * replace the suggestions list, and these run alongside the load. The load reports through
 * uiEvents, with either an automatic advance when the stored step is done and the saved-state flag
 * is set, or a mapped error. loading covers the load.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.forms.NextStepResult
import app.forms.PaymentsFieldsError
import app.forms.PaymentsFieldsState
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
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import app.data.DaDataSuggestionsApi
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepPayment
import stepper.data.StepStatus
import stepper.data.StepperRepository

class PaymentsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    internal val daDataRepo: DaDataSuggestionsApi,
    internal val parseError: ErrorMapper,
) : ViewModel() {

    /**
     * Evaluated once, at construction, from the repository's enabled value.
     */
    val isEditable = stepperRepo.enabled
    private val isFromSavedState = savedStateHandle.readAutoSkip()

    /**
     * With no replay and no buffer, emit waits for the current collectors, and an event sent while
     * nobody collects uiEvents is lost.
     */
    internal val events = MutableSharedFlow<NextStepResult>()
    val uiEvents: SharedFlow<NextStepResult> = events.asSharedFlow()

    val loading = mutableStateOf(false)

    internal val args = savedStateHandle.readWorkmanTaxInfo()
    val paymentForm = mutableStateOf(PaymentsFieldsState())
    /**
     * Starts with all three arguments null; nothing in this class writes it.
     */
    val paymentDetailsForm = mutableStateOf(PaymentsFieldsError(null, null, null))

    val suggestions = mutableStateOf(emptyList<RDaDataBikSuggestion>())

    init {
        // Bank suggestions follow the typed BIK; only the latest query is looked up
        snapshotFlow { paymentForm.value.bikNumber.value }
            .mapLatest { query -> daDataRepo.suggestBank(query) }
            .onEach { suggestions.value = it }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            loading.value = true
            val result = stepperRepo.getWorkmanStepPayment()
            if (result is ResultWrapper.Success) {
                // Throws ClassCastException if getWorkmanStepPayment returns a payload that is not
                // RWorkmanStepPayment.
                val data = result.data.second as RWorkmanStepPayment
                // paymentDetails is dereferenced directly, while its three fields fall back to
                // empty text when null. The BIK write sets off a new bank lookup through the flow
                // above.
                paymentForm.value.cardNumber.value = data.paymentDetails.cardNumber.orEmpty()
                paymentForm.value.accountNumber.value = data.paymentDetails.accountNumber.orEmpty()
                paymentForm.value.bikNumber.value = data.paymentDetails.bankBik.orEmpty()
                // For example, a DONE status with the flag false leaves the form filled and emits
                // nothing.
                if (result.data.first == StepStatus.DONE && isFromSavedState) {
                    events.emit(NextStepResult.NextStepAuto)
                }
            }
            // This is a separate check, so a result of neither type only clears loading.
            if (result is ResultWrapper.Error) {
                events.emit(NextStepResult.ErrorResult(parseError.toErrorResponse(result)))
            }
            loading.value = false
        }
    }
}
