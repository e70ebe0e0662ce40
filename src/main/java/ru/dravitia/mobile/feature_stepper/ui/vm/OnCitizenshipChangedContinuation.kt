/*
 * Sends the chosen citizenship to the repository while loading is shown. On success it copies the
 * current workman type with that citizenship into workmanTypeState. On error it emits all parsed
 * messages as one UiEvent.Error.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship

suspend fun UploadRequiredViewModel.onCitizenshipChanged(type: RCitizenship.Id,
) {
    setLoading(true)

    val isAvailable = stepperRepo.setWorkmanCitizenship(type)
    // On failure workmanTypeState keeps its previous citizenship.
    if (isAvailable is ResultWrapper.Success) {
        workmanTypeState.value = workmanType.copy(
            citizenship = type
        )
    }

    if (isAvailable is ResultWrapper.Error) {
        val errorResponse = parseError.toErrorResponse(isAvailable)
        events.emit(UiEvent.Error(error = errorResponse.getAllErrors()))
    }
    setLoading(false)
}
