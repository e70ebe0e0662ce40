/*
 * Holds the state of the required-upload step as Compose state: the tax info and auto-skip flag
 * read from the saved state, the uploaded documents, a list of document types and a loading flag.
 * On creation it loads the workman's citizenship, copies it into the tax info, reports an error as
 * a UiEvent, and then starts loading documents in a second coroutine. Each upload is launched in
 * the view-model scope.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.forms.WorkmanDocuments
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import stepper.data.StepperRepository
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import app.screens.readAutoSkip
import app.screens.readWorkmanTaxInfo

@SuppressLint("NullSafeMutableLiveData")
class UploadRequiredViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    internal val parseError: ErrorMapper
) : ViewModel() {

    var job: Job? = null

    val required = savedStateHandle.readAutoSkip()
    val events = MutableSharedFlow<UiEvent>()
    val eventFlow = events.asSharedFlow()

    internal val isLoading = mutableStateOf(false)
    /**
     * Delegates to isLoading, so setting loading updates the Compose state that UI observing
     * isLoading sees.
     */
    private var loading by isLoading

    internal fun setLoading(value: Boolean) {
        loading = value
    }

    internal val workmanTypeState = mutableStateOf(savedStateHandle.readWorkmanTaxInfo())
    var workmanType by workmanTypeState
        private set

    internal val uploadState = mutableStateOf(WorkmanDocuments())
    val upload by uploadState

    private val contentState = mutableStateOf(emptyList<RWorkmanDocumentType>())
    val contentState_ by contentState

    init {
        viewModelScope.launch {
            loading = true

            val citizenshipResult = stepperRepo.getWorkmanCitizenship()
            if (citizenshipResult is ResultWrapper.Success) {
                // Only a success result replaces the citizenship; copy keeps the rest of the tax
                // info as it was.
                workmanType = workmanType.copy(citizenship = citizenshipResult.data as RCitizenship.Id)
            }

            citizenshipResult.onError { error ->
                val result = parseError.toErrorResponse(error)
                events.emit(UiEvent.Error(result.getAllErrors()))
            }

            // Document loading starts only after the citizenship request finishes, whether it
            // succeeded or failed.
            viewModelScope.launch { uploadRequiredLoadDocuments() }
        }
    }

    fun uploadDocument(
        document: RWorkmanDocumentType.DocumentKind,
        contentResolver: ContentResolver,
        uri: Uri,
    ) {
        // Each call starts its own coroutine, so several uploads may run at once.
        viewModelScope.launch { uploadDocumentTask(document, contentResolver, uri) }
    }
}
