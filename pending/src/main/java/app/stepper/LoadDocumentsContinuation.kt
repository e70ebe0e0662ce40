/*
 * Fetches the worker's documents with the loading flag raised, publishes them to files, and on
 * failure sends the parsed error as an error event; any other result only clears the flag.
 */
package app.stepper

import app.forms.NextStepResult
import app.forms.WorkmanDocuments
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel

suspend fun UploadOptionalViewModel.loadDocuments() {
    var currentFiles: WorkmanDocuments

    isLoading.value = true
    when (val documents = stepperRepo.getDocuments()) {
        is ResultWrapper.Success -> {
            currentFiles = documents.data
            files.value = currentFiles
            // Advances automatically only in edit mode, and only when the loaded set satisfies the
            // currently selected type.
            if (currentFiles.hasRequiredDocuments(selectedType.value) && isEditMode) {
                eventChannel.send(NextStepResult.NextStepAuto)
            }
        }

        is ResultWrapper.Error -> {
            val errorResponse = parseError.toErrorResponse(documents)
            eventChannel.send(NextStepResult.ErrorResult(errorResponse))
        }
        else -> Unit
    }
    isLoading.value = false
}
