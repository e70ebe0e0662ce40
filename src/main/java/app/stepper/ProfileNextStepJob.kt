/*
 * Submits the profile step by reading the profile form and building an RWorkmanStepProfileRequest
 * whose fields depend on the workman type in args. It sends the request through stepperRepo and
 * reports the outcome. loading stays set for the whole call, selectedTab receives an empty or
 * error-filled ProfileFieldsError, and events receives NextStepManual or ErrorResult.
 */
package app.stepper

import app.forms.NextStepResult.ErrorResult
import app.forms.NextStepResult.NextStepManual
import app.forms.ProfileFieldsError
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepProfileRequest
import ru.dravitia.mobile.feature_stepper.ui.vm.ProfileViewModel

class ProfileNextStepJob(
    private val viewModel: ProfileViewModel
) {

    suspend fun run() {
        viewModel.loading.value = true

        val form = viewModel.profileForm.value
        val workmanType = viewModel.args
        val isAdditionalTab = workmanType.isSmzOrNpAlt()

        val lastName = form.lastName.value
        val firstName = form.firstName.value
        // When noMiddleName is checked, middleName is sent as null even if the field still holds
        // text, while the flag itself is sent as it is.
        val middleName = if (!form.noMiddleName.value) form.middleName.value else null
        val noMiddleName = form.noMiddleName.value
        val email = form.email.value

        val request: RWorkmanStepProfileRequest
        // Branches are checked in order, so a type that matches both isSmzOrNpAlt and isSmzNpOrIp
        // gets the extended request with citizenship, birth date and birth place; only the last
        // branch fills the agent name slots.
        when {
            isAdditionalTab -> {
                request = RWorkmanStepProfileRequest(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    noMiddleName = noMiddleName,
                    middleName = middleName,
                    citizenshipID = workmanType.citizenship,
                    gender = form.gender.value,
                    birthDate = form.birthDate.value,
                    birthPlace = form.birthPlace.value
                )
            }

            workmanType.isSmzNpOrIp -> {
                request = RWorkmanStepProfileRequest(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    noMiddleName = noMiddleName,
                    middleName = middleName,
                    gender = form.gender.value
                )
            }

            else -> {
                // The name fields go into the alternative slots of the request
                request = RWorkmanStepProfileRequest(
                    email = email,
                    agentFirstName = firstName,
                    agentLastName = lastName,
                    agentNoMiddleName = noMiddleName,
                    agentMiddleName = middleName,
                    gender = form.gender.value
                )
            }
        }

        val result = viewModel.stepperRepo.setWorkmanStepProfile(request)

        if (result is ResultWrapper.Success) {
            // Setting selectedTab to a ProfileFieldsError with no arguments before emitting
            // NextStepManual replaces any errors stored by an earlier failed submit.
            viewModel.selectedTab.value = ProfileFieldsError()
            viewModel.events.emit(NextStepManual)
        }

        if (result is ResultWrapper.Error) {
            val errorResponse = viewModel.parseError.toErrorResponse(result)
            // The parsed response goes both into selectedTab, paired with args, and into the
            // ErrorResult event.
            viewModel.selectedTab.value = ProfileFieldsError(
                viewModel.args,
                errorResponse
            )
            viewModel.events.emit(ErrorResult(errorResponse))
        }

        viewModel.loading.value = false
    }
}
