package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import app.forms.NextStepResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.data.AdCardsSource
import stepper.data.StepperRepository

/**
 * Holds loading, error and event state for the NPD permission step; the title is read once from
 * remote config.
 */
internal class NpdPermissionViewModel(
    remoteConfigRepository: AdCardsSource,
    private val stepperRepo: StepperRepository,
    private val parseError: ErrorMapper,
) : ViewModel() {

    private val events = MutableSharedFlow<NextStepResult>()
    val uiEvents: SharedFlow<NextStepResult> = events.asSharedFlow()

    val loading = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    /**
     * Read at construction, so a config change needs a new ViewModel instance.
     */
    val configValue: String = remoteConfigRepository.getTitle()
}
