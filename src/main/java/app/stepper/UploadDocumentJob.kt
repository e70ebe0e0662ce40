package app.stepper

import android.content.ContentResolver
import android.net.Uri
import ru.dravitia.mobile.core_data.ResultWrapper
import app.forms.WorkmanDocuments
import app.forms.NextStepResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadOptionalViewModel

/**
 * The type stays in uploadStatus for the whole request, so the UI can show per-kind progress; it
 * is removed even after an error or an unmatched result.
 */
suspend fun UploadOptionalViewModel.uploadDocumentJob(
    type: RWorkmanDocumentType.DocumentKind,
    resolver: ContentResolver,
    uri: Uri
) {
    /* Сообщаем, что процесс загрузки начался */
    uploadStatus = uploadStatus + type

    /* Пробуем загрузить выбранный файл */
    when (val result = stepperRepo.uploadWorkmanDocument(type, resolver, uri)) {
        is ResultWrapper.Success -> {
            /* Добавляем в список документов загруженный документ */
            files = WorkmanDocuments(
                documents = files.documents + result.data,
            )

            /* Начинаем активно обновлять список документов */
            if (loadJob?.isActive != true) {
                // Starts the document refresh only when no refresh is running, so repeated uploads
                // never start parallel polling loops.
                loadJob = viewModelScope.launch { loadDocumentsJob() }
            }
        }

        /* Если загрузка файла не удалась, показываем ошибку пользователю */
        is ResultWrapper.Error -> {
            // Errors are turned into a response for the user, and the loop is not started, so a
            // failed upload leaves the list unchanged.
            val response = parseError.toErrorResponse(result)
            _eventFlow.emit(NextStepResult.ErrorResult(response))
        }   /* endif */
    }   /* endWhen */

    /* Сообщаем, что процесс загрузки закончился */
    uploadStatus = uploadStatus - type
}
