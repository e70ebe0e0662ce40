/*
 * Submits the final workman step. Success emits FinalSuccess, while an error clears loading and
 * emits FinalFailure with the parsed error text.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

internal suspend fun InvitesViewModel.invitesSaveWorkman() {
        val saveResult = stepperRepo.setWorkmanStepFinal()

        saveResult.onSuccess {
            eventChannel.emit(InvitesEvent.FinalSuccess)
        }

        saveResult.onError { error ->
            val result = parseError.toErrorResponse(error)
            loading = false
            eventChannel.emit(InvitesEvent.FinalFailure(result.getAllErrors()))
        }
}
