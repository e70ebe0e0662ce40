package app.stepper

import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.delay
import ru.dravitia.mobile.feature_stepper.ui.vm.UploadRequiredViewModel

/**
 * Polls until the uploaded documents satisfy the rules for the current workman type; if they
 * already do, it returns at once with no request.
 */
suspend fun UploadRequiredViewModel.loadRequiredDocumentsJob() {
    /* Крутим цикл, пока не будут все обязательные документы */
    while (!uploadState.value.hasValidDocuments(workmanType = workmanType)) {

        /* Асинхронно обновляем документы каждые 5 секунд */
        delay(timeMillis = 5_000)

        /* Загружаем данные и обновляем список документов */
        when (val result = stepperRepo.getWorkmanDocumentsInfo()) {
            is ResultWrapper.Success -> uploadState.value = result.data
            else -> {}
        }
    }   /* endWhile */
}
