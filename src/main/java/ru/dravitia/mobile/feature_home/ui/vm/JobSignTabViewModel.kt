/*
 * Holds the sign tab's job selection and starts act signing for it. The screen toggles jobs
 * through setJobSelected, which keeps the list free of duplicates. submitSelected launches
 * signActs in viewModelScope. Loading and signing flags and a buffered effect channel are exposed
 * for the screen.
 */
package ru.dravitia.mobile.feature_home.ui.vm

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.viewmodel.effects.JobSignEffect
import app.viewmodel.effects.signActs
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import app.data.StatsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import feature.home.repository.HomeRepository
import ru.dravitia.mobile.core_data.data.remote.response.RJob

class JobSignTabViewModel(
    val homeRepo: HomeRepository,
    val statsRepo: StatsRepository,
    val parseError: ErrorMapper,
) : ViewModel() {

    /**
     * Read through receiveAsFlow, each effect reaches one collector only; effects sent while none
     * collects wait in the buffer until it fills.
     */
    internal val eventChannel = Channel<JobSignEffect>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    val isLoading = mutableStateOf(false)
    val isSigning = mutableStateOf(false)

    val selectedJobs = mutableStateListOf<RJob>()

    fun setJobSelected(isSelected: Boolean, job: RJob) {
        // The contains checks make repeated selects or deselects of the same job no-ops, matching
        // by RJob equality.
        if (isSelected && !selectedJobs.contains(job)) {
            selectedJobs.add(job)
        } else if (!isSelected && selectedJobs.contains(job)) {
            selectedJobs.remove(job)
        }
    }

    /** Signs the acts of the selected jobs (the sign tab's submit). */
    fun submitSelected() {
        viewModelScope.launch { signActs() }
    }
}
