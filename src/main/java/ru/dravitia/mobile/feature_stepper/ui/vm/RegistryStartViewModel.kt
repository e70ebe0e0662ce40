package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.forms.NextStepResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import stepper.data.StepperRepository
import app.contract.ErrorMapper

/**
 * Holds the start screen's loading flag and an event stream; this class has no logic of its own.
 */
class RegistryStartViewModel(
    private val stepperRepo: StepperRepository,
    private val parseErrorUseCase: ErrorMapper,
) : ViewModel() {

    /**
     * Nothing here emits to it, so collectors receive no events from this class.
     */
    private val _eventFlow = MutableSharedFlow<NextStepResult>()
    val eventFlow = _eventFlow.asSharedFlow()
    var isLoading by mutableStateOf(false)
}
