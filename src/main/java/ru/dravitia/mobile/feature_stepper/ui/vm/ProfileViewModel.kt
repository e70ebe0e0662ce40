package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.forms.NextStepResult
import app.forms.ProfileFieldsError
import app.forms.ProfileFieldsState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import navargs.readAutoSkip
import navargs.readWorkmanTaxInfo
import ru.dravitia.mobile.core_data.ResultWrapper
import stepper.data.LoadStatus
import stepper.data.StepperRepository

/**
 * Loads the saved profile into the form and emits auto-advance or error events once per ViewModel
 * instance.
 */
internal class ProfileViewModel(
    savedStateHandle: SavedStateHandle,
    private val stepperRepo: StepperRepository,
    private val parseError: ErrorMapper,
) : ViewModel() {
    private var isInitialized = false

    val isEditable = stepperRepo.isEditable
    private val isFromSavedState = savedStateHandle.readAutoSkip()

    private val events = MutableSharedFlow<NextStepResult>()
    val uiEvents: SharedFlow<NextStepResult> = events.asSharedFlow()

    val loading = mutableStateOf(false)

    private val args = savedStateHandle.readWorkmanTaxInfo()
    val profileForm = mutableStateOf(ProfileFieldsState(null))

    /**
     * Starts on tab index 0.
     */
    val selectedTab = mutableStateOf(ProfileFieldsError(0))

    init {
        viewModelScope.launch {
            loading.value = true
            val result = stepperRepo.fetchProfile()
            if (result is ResultWrapper.Success) {
                // setValues copies the fetched payload into the existing form state object instead
                // of replacing it.
                profileForm.value.setValues(result.value.second)
                // Auto-advance needs both a DONE status and the auto-skip navigation flag.
                if (result.value.first == LoadStatus.DONE && isFromSavedState) {
                    events.emit(NextStepResult.NextStepAuto)
                }
            }
            if (result is ResultWrapper.Error) {
                events.emit(NextStepResult.ErrorResult(parseError.toErrorResponse(result)))
            }
            // Reset after both outcomes, so the spinner stops on success or error alike.
            loading.value = false
        }
    }
}
