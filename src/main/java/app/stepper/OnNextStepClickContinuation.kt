/*
 * Sends the chosen taxpayer type and description as the tax-type step request while the loading
 * flag is up. Success clears the stored error and sends a manual next-step event. Failure stores
 * the parsed error and also sends it as an event.
 */
package app.stepper

import app.forms.NextStepResult
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepTaxTypeRequest
import ru.dravitia.mobile.feature_stepper.ui.vm.TaxTypeViewModel

suspend fun TaxTypeViewModel.nextStepClick() {
    val request = RWorkmanStepTaxTypeRequest(
        taxPayerTypeID = taxpayerType.value,
        inn = taxDescription.value
    )
    isLoading.value = true
    when (val result = stepperRepo.setWorkmanStepTaxType(request)) {
        is ResultWrapper.Success -> {
            error.value = null
            eventChannel.send(NextStepResult.NextStepManual)
        }

        is ResultWrapper.Error -> {
            val errorResponse = parseError.toErrorResponse(result)
            error.value = errorResponse
            eventChannel.send(NextStepResult.ErrorResult(errorResponse))
        }

        else -> Unit
    }
    isLoading.value = false
}
