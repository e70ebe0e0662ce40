/*
 * Backs the documents step form: on creation it loads the stored document data from the stepper
 * repository into formState and reports the outcome as one-shot events. A snapshotFlow watches the
 * registration address in the form and feeds each query to the address suggestion API, writing the
 * latest answer into documents. The UI reads the Compose state fields such as loading and
 * formState, and collects NextStepResult events from events.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DaDataSuggestionsApi
import app.contract.ErrorMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.screens.readAutoSkip
import app.screens.readWorkmanTaxInfo
import ru.dravitia.mobile.core_data.ResultWrapper
import app.forms.DocumentsFieldsError
import app.forms.DocumentsFieldsState
import app.forms.NextStepResult
import stepper.data.StepStatus
import stepper.data.StepperRepository

class DocumentsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    private val daDataRepo: DaDataSuggestionsApi,
    internal val parseError: ErrorMapper
) : ViewModel() {

    val hasDocumentsCheck = stepperRepo.enabled
    /**
     * Read once from the saved state; together with a DONE step status it makes the loader emit
     * NextStepAuto.
     */
    val isFinalStep = savedStateHandle.readAutoSkip()

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an emit with no collector is
     * dropped, and with a collector it suspends until delivered.
     */
    internal val eventChannel = MutableSharedFlow<NextStepResult>()
    val events = eventChannel.asSharedFlow()

    var loading by mutableStateOf(false)
    val isSaved = mutableStateOf(savedStateHandle.readWorkmanTaxInfo())

    val formState = mutableStateOf(DocumentsFieldsState())
    val suggestionState = mutableStateOf(DocumentsFieldsError())
    val documents = mutableStateOf(emptyList<Any>())

    init {
        // Address suggestions follow the entered registration address, only the latest query counts
        snapshotFlow { formState.value.regAddress.value }
            .transformLatest { query -> emit(daDataRepo.suggestAddress(query)) }
            .onEach { suggestions -> documents.value = suggestions }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            loading = true
            val result = stepperRepo.getWorkmanStepDocuments()
            if (result is ResultWrapper.Success) {
                // data is a pair: first is the step status, second holds the document fields.
                val documentsData = result.data.second
                with(formState.value) {
                    // Nullable strings become empty strings so text fields never hold null, while
                    // date fields are copied as they are, null included.
                    snils.value = documentsData.snils.orEmpty()
                    passportSeries.value = documentsData.passportSeries.orEmpty()
                    passportNumber.value = documentsData.passportNumber.orEmpty()
                    passportIssuedBy.value = documentsData.passportIssuedBy.orEmpty()
                    passportIssueDate.value = documentsData.passportDate
                    passportDueDate.value = documentsData.passportDueDate
                    passportIssuerCode.value = documentsData.passportCode.orEmpty()
                    // Example: a code of 770-001 gives 770001 here, while passportIssuerCode keeps
                    // the dash; a null code gives an empty string.
                    passportIssuerCodeClean.value = documentsData.passportCode?.replace("-", "").orEmpty()
                    migrationCardStartDate.value = documentsData.migrationCardStartDate
                    migrationCardEndDate.value = documentsData.migrationCardEndDate
                    regListEndDate.value = documentsData.registrationListEndDate
                    regAddress.value = documentsData.registrationAddress.orEmpty()
                    fingerprintingDate.value = documentsData.fingerprintingIssueDate
                    medExamDate.value = documentsData.medicalExaminationIssueDate
                    patentSeries.value = documentsData.patentSeries.orEmpty()
                    patentNumber.value = documentsData.patentNumber.orEmpty()
                    patentDueDate.value = documentsData.patentDueDate
                    patentRegion.value = documentsData.patentRegion.orEmpty()
                    patentProfession.value = documentsData.patentProfession.orEmpty()
                    patentReceiptIssueDate.value = documentsData.patentReceiptIssueDate
                    patentReceiptDueDate.value = documentsData.patentReceiptDueDate

                    // Checked only after every field is filled, so the form is complete before the
                    // auto-advance event is sent.
                    if (result.data.first == StepStatus.DONE && isFinalStep) {
                        eventChannel.emit(NextStepResult.NextStepAuto)
                    }
                }
            }

            if (result is ResultWrapper.Error) {
                // On error the form keeps its defaults and only the mapped error is sent as an
                // event.
                val errorResponse = parseError.toErrorResponse(result)
                eventChannel.emit(NextStepResult.ErrorResult(errorResponse))
            }

            // Reached after either branch, once any emit has returned.
            loading = false
        }
    }
}
