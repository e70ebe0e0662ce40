/*
 * Holds the state of the form that creates a job offer: attached files in a snapshot list, loading
 * and submitting flags, and the server's error response. Uploading a file and submitting the offer
 * each launch a coroutine object in viewModelScope and hand it this view model, so that object can
 * reach the repositories and state exposed here. Results go out through eventFlow to collectors of
 * events. Work launched this way is cancelled when the view model is cleared.
 */
package ru.dravitia.mobile.feature_job.ui.vm

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import app.syledor.CreateOfferResult
import job.data.JobApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.data.MediaUploader
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.syledor.JobOfferCreateCoroutine
import app.syledor.UploadDocumentCoroutine
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RJob

class JobOfferCreateViewModel(
    val jobRepo: JobApi,
    val filesRepo: MediaUploader,
    val parseError: ErrorMapper
) : ViewModel() {

    /**
     * Created with the default replay of zero, so a result emitted while nothing collects events
     * is not kept for later collectors.
     */
    val eventFlow = MutableSharedFlow<CreateOfferResult>()
    val events = eventFlow.asSharedFlow()

    var selectedFile by mutableStateOf<RMediaFile?>(null)
    val files = mutableStateListOf<RMediaFile>()
    val uploadProgress = mutableMapOf<String, Float>()
    // true while any attached file is still loading
    val isUploading = derivedStateOf { files.any { it.loading } }
    var isLoading by mutableStateOf(false)

    /** The repositories under the names the offer coroutines use. */
    val jobRepository get() = jobRepo
    val filesRepository get() = filesRepo
    val isSubmitting = mutableStateOf(false)
    /** The server's answer to a refused offer, shown on the form's fields. */
    val pendingFile = mutableStateOf<ErrorResponse?>(null)
    /**
     * Read-only view of pendingFile's current value, so both names return the same ErrorResponse.
     */
    val error get() = pendingFile.value
    /**
     * Mirrors isUploading, which is true while any attached file reports loading.
     */
    val hasFlaggedFiles get() = isUploading.value

    /**
     * Each call launches its own coroutine, so several uploads can be in flight at once.
     */
    fun uploadFile(file: RMediaFile, resolver: ContentResolver, uri: Uri) {
        viewModelScope.launch { UploadDocumentCoroutine(this@JobOfferCreateViewModel, file, resolver, uri)() }
    }

    fun createOffer(job: RJob, budget: String, content: String) {
        // The coroutine takes budget first and the view model third, unlike this method's order;
        // budget stays the raw text typed by the user.
        viewModelScope.launch { JobOfferCreateCoroutine(budget, job, this@JobOfferCreateViewModel, content)() }
    }

    fun removeFile(file: RMediaFile) {
        // Removes the first element equal to file; if there is none, the list is unchanged.
        files.remove(file)
    }
}
