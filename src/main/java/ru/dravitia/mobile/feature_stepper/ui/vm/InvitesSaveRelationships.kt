/*
 * Saves the relationship step from the current relationship state. On success it starts the final
 * workman save in a separate coroutine. On error it clears loading and emits the parsed error
 * text.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepRelationshipRequest

internal suspend fun InvitesViewModel.invitesSaveRelationships() {
        loading = true

        val relationship = relationshipState.value
        val savedState = savedState

        // The partial-tax flag is sent only when the saved state has isSmz set; otherwise it is
        // null.
        val request = RWorkmanStepRelationshipRequest(
            relationship.contract,
            relationship.trusted,
            relationship.allowPartialTaxPayments.value.takeIf { savedState.isSmz }
        )

        val saveResult = stepperRepo.setWorkmanStepRelationship(request)

        if (saveResult is ResultWrapper.Success) {
            viewModelScope.launch { invitesSaveWorkman() }
        }

        saveResult.onError { error ->
            val result = parseError.toErrorResponse(error)
            loading = false
            eventChannel.emit(InvitesEvent.Error(result.getAllErrors()))
        }
}
