/*
 * Loads the workman's stored document info into files at start-up and uploads single documents
 * chosen by the user. Failures of either kind are reported as NextStepResult.ErrorResult on
 * eventFlow. isEditMode and selectedType are read from savedStateHandle.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.NextStepResult
import app.forms.WorkmanDocuments
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.screens.readAutoSkip
import app.screens.readWorkmanTaxInfo
import ru.dravitia.mobile.core_data.ResultWrapper.Error
import ru.dravitia.mobile.core_data.ResultWrapper.Success
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import stepper.data.StepperRepository
import app.contract.ErrorMapper

class UploadOptionalViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    internal val parseError: ErrorMapper
) : ViewModel() {

    // Data
    val isEditMode = savedStateHandle.readAutoSkip()
    val selectedType = mutableStateOf(savedStateHandle.readWorkmanTaxInfo())

    // Data
    internal val _eventFlow = MutableSharedFlow<NextStepResult>()
    /**
     * The flow has no replay, so an error emitted before the screen collects is dropped.
     */
    val eventFlow = _eventFlow.asSharedFlow()
    var isLoading by mutableStateOf(false)
    var files by mutableStateOf(WorkmanDocuments())
    var uploadStatus by mutableStateOf<Set<RWorkmanDocumentType.DocumentKind>>(emptySet())

    // Logic

    var loadJob: Job? = null

    init {
        // isLoading brackets only this documents fetch; uploads never change it.
        viewModelScope.launch {
            isLoading = true
            val docsResult = stepperRepo.getWorkmanDocumentsInfo()
            when {
                docsResult is Success -> {
                    files = docsResult.data
                }
                docsResult is Error -> {
                    val errorModel = parseError.toErrorResponse(docsResult)
                    _eventFlow.emit(NextStepResult.ErrorResult(errorModel))
                }
            }
            isLoading = false
        }
    }

    /**
     * Each call starts its own coroutine, so several uploads may run at once. Only an Error result
     * is acted on, becoming an ErrorResult event, and a success emits nothing.
     */
    fun uploadDocument(type: RWorkmanDocumentType.DocumentKind, contentResolver: ContentResolver, uri: Uri) {
        viewModelScope.launch {
            val result = stepperRepo.uploadWorkmanDocument(type, contentResolver, uri)
            if (result is Error) {
                val errorModel = parseError.toErrorResponse(result)
                _eventFlow.emit(NextStepResult.ErrorResult(errorModel))
            }
        }
    }
}
