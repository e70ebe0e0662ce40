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

/**
 * Upload progress is tracked separately from the file list, so entries stay until removed here.
 */
class JobOfferCreateViewModel(
    val jobRepo: JobApi,
    val filesRepo: MediaUploader,
    val parseError: ErrorMapper
) : ViewModel() {

    val eventFlow = MutableSharedFlow<CreateOfferResult>()
    val events = eventFlow.asSharedFlow()

    var selectedFile by mutableStateOf<RMediaFile?>(null)
    val files = mutableStateListOf<RMediaFile>()
    /**
     * Progress per file, keyed by string; a missing key means no progress has been recorded.
     */
    val uploadProgress = mutableMapOf<String, Float>()
    // true while any attached file is still loading
    val isUploading = derivedStateOf { files.any { it.loading } }
    var isLoading by mutableStateOf(false)
}
