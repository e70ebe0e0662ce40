/*
 * Fills the profile form once from the server's profile step and can advance the stepper
 * automatically. The result's first item is the step status and its second the security profile.
 * The name fields come from either the own or the agent variants, and missing values become empty
 * strings, false or Gender.MAN. Failures emit an ErrorResult event.
 */
package app.stepper

import androidx.lifecycle.viewModelScope
import ru.dravitia.mobile.core_data.ResultWrapper
import app.forms.NextStepResult
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.Gender
import stepper.data.StepStatus
import ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel

internal fun ProfileViewModel.loadProfile() {
    viewModelScope.launch {
        // The profile is loaded only once
        if (isInitialized) return@launch

        loading.value = true

        when (val result = stepperRepo.getWorkmanStepProfile()) {
            is ResultWrapper.Success -> {
                // This flag is set only on success, so a failed load is retried by the next call.
                isInitialized = true
                val fields = profileForm.value
                val data = result.data
                val status = data.first
                val securityProfile = data.second

                // Depending on the workman type the name comes from the own or the agent's fields
                if (args.isSmzNpOrIp) {
                    fields.firstName.value = securityProfile.firstName.orEmpty()
                    fields.lastName.value = securityProfile.lastName.orEmpty()
                    fields.middleName.value = securityProfile.middleName.orEmpty()
                    fields.noMiddleName.value = securityProfile.noMiddleName ?: false
                } else {
                    fields.firstName.value = securityProfile.agentFirstName.orEmpty()
                    fields.lastName.value = securityProfile.agentLastName.orEmpty()
                    fields.middleName.value = securityProfile.agentMiddleName.orEmpty()
                    fields.noMiddleName.value = securityProfile.agentNoMiddleName ?: false
                }

                fields.gender.value = securityProfile.gender ?: Gender.MAN
                fields.birthDate.value = securityProfile.birthDate
                fields.birthPlace.value = securityProfile.birthPlace.orEmpty()
                fields.email.value = securityProfile.email.orEmpty()

                // The auto event is emitted only when the step is DONE and isFromSavedState is
                // true; otherwise the form is filled without advancing.
                if (status == StepStatus.DONE && isFromSavedState) {
                    events.emit(NextStepResult.NextStepAuto)
                }
            }
            is ResultWrapper.Error -> {
                val err = parseError.toErrorResponse(result)
                events.emit(NextStepResult.ErrorResult(err))
            }
        }

        loading.value = false
    }
}
