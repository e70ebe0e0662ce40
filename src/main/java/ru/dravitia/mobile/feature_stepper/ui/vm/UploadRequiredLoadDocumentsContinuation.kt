/*
 * Loads the workman's document info while loading is shown and stores it in uploadState. When the
 * documents are valid for workmanType and the step is required, it emits LaunchNext with auto =
 * true. On error it emits all parsed messages.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import ru.dravitia.mobile.core_data.ResultWrapper

suspend fun UploadRequiredViewModel.uploadRequiredLoadDocuments() {
    setLoading(true)

    val response = stepperRepo.getWorkmanDocumentsInfo()
    if (response is ResultWrapper.Success) {
        // Stored before the skip check, so onNextStepClick later judges the same data.
        uploadState.value = response.data
        // Skip the step automatically when all documents are already in place.
        if (response.data.hasValidDocuments(workmanType) && required) {
            events.emit(UiEvent.LaunchNext(auto = true))
        }
    }
    if (response is ResultWrapper.Error) {
        val errorData = parseError.toErrorResponse(response)
        events.emit(UiEvent.Error(error = errorData.getAllErrors()))
    }
    setLoading(false)
}
