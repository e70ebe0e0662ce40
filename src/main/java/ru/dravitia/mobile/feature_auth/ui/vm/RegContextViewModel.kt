/*
 * Backs the registration-context screen, where the user picks a taxpayer type and types a value
 * into input. onNextStep hands this view model to a job run in viewModelScope, and that job can
 * read and set the public loading and error states. All fields are plain Compose state, so nothing
 * survives process recreation.
 */
package ru.dravitia.mobile.feature_auth.ui.vm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import app.auth.flow.RegContextNextStepJob
import app.contract.ErrorMapper
import app.inn.InnGenerator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.data.AuthRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

class RegContextViewModel(
    val authRepository: AuthRepository,
    val parseError: ErrorMapper,
) : ViewModel() {

    /**
     * Rendezvous channel: each event waits for a collector and reaches only one collector of
     * eventFlow.
     */
    val events: Channel<Any> = Channel()
    val eventFlow: Flow<Any> = events.receiveAsFlow()

    val error: MutableState<ErrorResponse?> = mutableStateOf(
        null,
        structuralEqualityPolicy(),
    )

    val loading: MutableState<Boolean> = mutableStateOf(
        false,
        structuralEqualityPolicy(),
    )

    val isAuthorized: Boolean = authRepository.isInProgress

    val taxpayerType: MutableState<RWorkmanTaxpayerType.Id> = mutableStateOf(
        RWorkmanTaxpayerType.Id.SMZ,
        structuralEqualityPolicy(),
    )

    val input: MutableState<String> = mutableStateOf(
        "",
        structuralEqualityPolicy(),
    )

    /** Creates the registration context for the entered INN and type. */
    fun onNextStep() {
        viewModelScope.launch { RegContextNextStepJob(this@RegContextViewModel).run() }
    }

    /** Debug: fills in a valid INN for the selected taxpayer type. */
    fun onGenerateClick() {
        // Overwrites whatever was typed, and changing the type afterwards does not regenerate the
        // value.
        input.value = InnGenerator.generateInn(taxpayerType.value)
    }
}
