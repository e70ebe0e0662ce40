/*
 * Upload flow: turn the loading flag on and upload through the repository. On success, append the
 * new document to uploadState and start the polling job; on failure, emit an error event. Turn the
 * loading flag off at the end.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.forms.WorkmanDocuments
import app.stepper.loadRequiredDocumentsJob
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

/**
 * Uploads one required document; on success it is added to the list and, unless a refresh already
 * runs, the document list is polled until the required documents are recognized.
 */
internal suspend fun UploadRequiredViewModel.uploadDocumentTask(
    document: RWorkmanDocumentType.DocumentKind,
    contentResolver: ContentResolver,
    uri: Uri,
) {
    setLoading(true)
    when (val result = stepperRepo.uploadWorkmanDocument(document, contentResolver, uri)) {
        is ResultWrapper.Success -> {
            uploadState.value = WorkmanDocuments(uploadState.value.documents + result.data)
            // A null job and a finished job both start polling, while an active job is left
            // running, so several uploads share one poll.
            if (job?.isActive != true) {
                job = viewModelScope.launch { loadRequiredDocumentsJob() }
            }
        }
        is ResultWrapper.Error -> {
            // Turns the failure into the error response and sends all of its messages together in
            // one Error event.
            val errorResponse = parseError.toErrorResponse(result)
            events.emit(UiEvent.Error(error = errorResponse.getAllErrors()))
        }
    }
    // Runs after either branch, so the loading indicator is cleared on success and on error alike.
    setLoading(false)
}
