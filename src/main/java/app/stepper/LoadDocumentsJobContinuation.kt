/*
 * Polls the repository every five seconds, replacing files with each successful result, until the
 * files hold the documents required for the selected type. Failed polls are ignored and the loop
 * keeps going.
 */
package app.stepper

import app.forms.WorkmanDocuments
import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.delay
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel

suspend fun UploadOptionalViewModel.loadDocumentsJob() {

    var currentFiles: WorkmanDocuments

    while (!files.hasRequiredDocuments(selectedType.value)) {
        delay(5000)

        when (val documents = stepperRepo.getWorkmanDocumentsInfo()) {
            is ResultWrapper.Success -> {
                currentFiles = documents.data
                files = currentFiles
            }
            else -> Unit
        }
    }
}
