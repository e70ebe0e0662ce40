/*
 * Cancels the registry with the loading flag raised. Success sends the stepper launch event, while
 * an error is parsed and all its messages are sent as an error event.
 */
package app.stepper

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel

suspend fun RegistryStartViewModel.rejectClick() {
    isLoading.value = true

    when(val result = stepperRepo.cancelRegistry()) {
        is ResultWrapper.Success -> eventChannel.send(LaunchEvent.LaunchStepper)
        is ResultWrapper.Error -> {
            val apiError = parseError.toErrorResponse(result)
            eventChannel.send(LaunchEvent.Error(apiError.getAllErrors()))
        }
        else -> Unit
    }

    isLoading.value = false
}
