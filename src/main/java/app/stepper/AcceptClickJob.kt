/*
 * Runs the accept action: it sets loading, asks stepperRepo to create from the registry, sends
 * LaunchForm on success or an Error event with the getAllErrors text on failure, then clears
 * loading.
 */
package app.stepper

import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_stepper.ui.vm.RegistryStartViewModel

class AcceptClickJob(
    private val viewModel: RegistryStartViewModel
) {

    suspend fun run() {
        viewModel.isLoading.value = true
        val result = viewModel.stepperRepo.createFromRegistry()

        if (result is ResultWrapper.Success) {
            viewModel.eventChannel.send(LaunchEvent.LaunchForm)
        }

        if (result is ResultWrapper.Error) {
            val errorMessage = viewModel.parseError.toErrorResponse(result)
            viewModel.eventChannel.send(LaunchEvent.Error(errorMessage.getAllErrors()))
        }
        viewModel.isLoading.value = false
    }
}
