package ru.dravitia.mobile.feature_job.ui.vm

import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import flow.ChannelFactory
import job.data.JobApi
import lists.MediaFileList
import operators.FlowKt
import app.data.MediaUploader
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import state.createDefaultStateHolder
import state.createMutableState

/**
 * Upload progress is tracked separately from the file list, so entries stay until removed here.
 */
class JobOfferCreateViewModel(
    val jobRepo: JobApi,
    val filesRepo: MediaUploader,
    val parseError: ErrorMapper
) : ViewModel() {

    val eventFlow = ChannelFactory.create()
    val events = FlowKt.share(eventFlow)

    var selectedFile by createMutableState<RMediaFile?>(null)
    val files = MediaFileList<RMediaFile>()
    /**
     * Progress per file, keyed by string; a missing key means no progress has been recorded.
     */
    val uploadProgress = mutableMapOf<String, Float>()
    // true while any attached file is still loading
    val isUploading = createDefaultStateHolder { files.any { it.loading } }
    var isLoading by createMutableState(false)
}
