/*
 * Loads the relations step on creation, applies the server's relationships to relationshipState
 * and decides whether the screen needs the user. With a non-empty list or an isSmz saved state,
 * loading ends and the form is shown; with an empty list and no isSmz, invitesSaveWorkman is
 * started and loading stays set. Errors are mapped and sent as InvitesEvent.Error through a
 * no-replay eventChannel.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ContractTemplateUseCase
import app.contract.ErrorMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.screens.readWorkmanTaxInfo
import ru.dravitia.mobile.core_data.ResultWrapper
import app.forms.InvitesFieldsState
import stepper.data.StepperRepository

internal class InvitesViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    internal val contractTemplate: ContractTemplateUseCase,
    internal val parseError: ErrorMapper
) : ViewModel() {

    internal val eventChannel = MutableSharedFlow<InvitesEvent>()
    val events = eventChannel.asSharedFlow()

    /**
     * Read once at construction; its isSmz flag keeps the screen shown even when no relationships
     * come back.
     */
    internal val savedState = savedStateHandle.readWorkmanTaxInfo()
    var loading by mutableStateOf(false)

    val relationshipState = mutableStateOf(InvitesFieldsState())

    init {
        viewModelScope.launch {
            loading = true
            val result = stepperRepo.getWorkmanStepRelations()
            if (result is ResultWrapper.Success) {
                val data = result.data.second
                // Called on the current state object; relationshipState itself is not reassigned
                // here.
                relationshipState.value.applyRelations(data.relationships)

                // Example: zero relationships and isSmz false go to the else branch.
                if (data.relationships.isNotEmpty() || savedState.isSmz) {
                    loading = false
                } else {
                    // loading is not cleared on this path, so the screen keeps its loading state
                    // while invitesSaveWorkman runs.
                    viewModelScope.launch { invitesSaveWorkman() }
                }
            }

            if (result is ResultWrapper.Error) {
                val errorResponse = parseError.toErrorResponse(result)
                eventChannel.emit(InvitesEvent.Error(errorResponse.getAllErrors()))
                loading = false
            }
        }
    }
}
