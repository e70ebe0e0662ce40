/*
 * Holds the Compose state for a profile form and a selected-tab value, plus loading, event and
 * editability plumbing. It hands the initial load to loadProfile as soon as it is constructed.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import app.forms.NextStepResult
import app.forms.ProfileFieldsError
import app.forms.ProfileFieldsState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.screens.readAutoSkip
import app.screens.readWorkmanTaxInfo
import app.stepper.loadProfile
import stepper.data.StepperRepository

class ProfileViewModel(
    savedStateHandle: SavedStateHandle,
    internal val stepperRepo: StepperRepository,
    internal val parseError: ErrorMapper,
) : ViewModel() {
    /**
     * Starts false and is never set inside this class. Because it is internal, other code in the
     * same module can read or change it.
     */
    internal var isInitialized = false

    val isEditable = stepperRepo.enabled
    /**
     * Internal rather than private, unlike the other step view models, so code outside the class
     * can read it.
     */
    internal val isFromSavedState = savedStateHandle.readAutoSkip()

    internal val events = MutableSharedFlow<NextStepResult>()
    val uiEvents: SharedFlow<NextStepResult> = events.asSharedFlow()

    val loading = mutableStateOf(false)

    internal val args = savedStateHandle.readWorkmanTaxInfo()
    val profileForm = mutableStateOf(ProfileFieldsState())

    val selectedTab = mutableStateOf(ProfileFieldsError())

    init {
        // The load, with its field mapping and auto-advance, is loadProfile in app.stepper.
        loadProfile()
    }
}
