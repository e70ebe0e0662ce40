/*
 * Uploads one picked document for an offer. The given placeholder stays in files while the upload
 * runs. Afterwards the placeholder and its progress entry are removed. On success the uploaded
 * file is added in its place; on failure an upload error event is emitted.
 */
package app.syledor

import android.content.ContentResolver
import android.net.Uri
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferCreateViewModel

class UploadDocumentCoroutine(
    private val viewModel: JobOfferCreateViewModel,
    private val mediaFile: RMediaFile,
    private val contentResolver: ContentResolver,
    private val uri: Uri,
) {
    suspend operator fun invoke() {

        viewModel.files.add(mediaFile)
        val result = viewModel.filesRepository.upload(contentResolver, uri)

        // Cleanup runs before the result branch, so the placeholder is removed after both success
        // and error.
        viewModel.uploadProgress.remove(mediaFile.name)
        viewModel.files.remove(mediaFile)

        when (result) {
            is ResultWrapper.Success -> viewModel.files.add(result.data)

            is ResultWrapper.Error -> {
                viewModel.eventFlow.emit(
                    CreateOfferResult.UploadError(
                        error = viewModel.parseError.toErrorMessage(result),
                    ),
                )
            }
        }
    }
}
