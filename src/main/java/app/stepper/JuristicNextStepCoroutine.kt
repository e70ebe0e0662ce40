/*
 * Submits the juristic step from the current form values and reports the outcome. The coroutine
 * raises loading, builds an RWorkmanStepJuristic from the form and sends it through stepperRepo.
 * It then writes an error state to contactForm, sends a NextStepResult event and lowers loading.
 */
package app.stepper

import androidx.lifecycle.viewModelScope
import ru.dravitia.mobile.core_data.ResultWrapper
import app.forms.JuristicFieldsError
import app.forms.JuristicFieldsState
import app.forms.NextStepResult
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepJuristic
import ru.dravitia.mobile.feature_stepper.ui.vm.JuristicViewModel

fun JuristicViewModel.onNextStepClick() {
    viewModelScope.launch {
        loading.value = true
        // The form must hold a JuristicFieldsState here, or the cast throws.
        val fields = juristicForm.value as JuristicFieldsState

        val ogrn = fields.ogrn.value
        // KPP is sent only for the workman types that have one
        val kpp = fields.kpp.value.takeIf { args.isOooOrPao }
        val companyName = fields.companyName.value
        val address = fields.legalAddress.value
        val req = RWorkmanStepJuristic(ogrn, kpp, companyName, address)

        when (val result = stepperRepo.setWorkmanStepJuristic(req)) {
            is ResultWrapper.Success -> {
                // Success stores an error state built with no arguments.
                contactForm.value = JuristicFieldsError()
                events.send(NextStepResult.NextStepManual)
            }
            is ResultWrapper.Error -> {
                // On failure the parsed errors go both into the form state and into the event.
                val errorRes = parseError.toErrorResponse(result)
                contactForm.value = JuristicFieldsError(errorRes)
                events.send(NextStepResult.ErrorResult(errorRes))
            }
        }

        loading.value = false
    }
}
