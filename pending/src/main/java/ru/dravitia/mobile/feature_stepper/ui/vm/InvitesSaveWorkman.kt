package ru.dravitia.mobile.feature_stepper.ui.vm

internal suspend fun InvitesViewModel.invitesSaveWorkman() {
        val saveResult = stepperRepo.loadWorkman()

        // Loading is not reset on success; FinalSuccess ends the flow.
        saveResult.onSuccess {
            events.emit(InvitesEvent.FinalSuccess)
        }

        saveResult.onError { error ->
            val result = parseError.toErrorResponse(error)
            loading = false
            events.emit(InvitesEvent.FinalFailure(result.allErrors))
        }
}
