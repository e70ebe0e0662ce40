package ru.dravitia.mobile.feature_job.ui.vm

import androidx.lifecycle.ViewModel
import documents.DocumentSigner
import filters.RJobListFilters
import flow.CollectFlow
import job.data.JobApi
import lists.MediaFileList
import app.logging.Logger
import operators.FlowKt
import app.data.RemoteDataSource
import ru.dravitia.mobile.core_data.data.remote.response.RService
import scopes.launch
import scopes.viewModelScope
import app.syledor.AccountSuggestionsCollector
import app.syledor.JobSearchQueryProvider
import app.syledor.LoadAccountSuggestionsCoroutine
import app.syledor.LoadServiceGroupsCoroutine
import sharing.stateIn
import state.createDefaultStateHolder
import state.createMutableState
import state.produceLazyFlow

class JobSearchViewModel(
    val commonRepo: RemoteDataSource,
    val jobRepo: JobApi
) : ViewModel() {

    val filters = createMutableState(RJobListFilters())
    val serviceQuery = createMutableState("")
    val serviceGroups = createMutableState(DocumentSigner.default)
    /**
     * Starts as a copy of the initial filters; appliedFilter reads this, not filters, so edits in
     * progress do not change the applied set.
     */
    val activeFilters = createMutableState(filters.value)
    val accountQuery = createMutableState("")
    val accountSuggestions = createMutableState(DocumentSigner.default)
    val selectedServices = MediaFileList<RService>()
    /**
     * The job list follows filters.value, so a filter change alone starts a new observation.
     */
    val jobs = createDefaultStateHolder { jobRepo.observeJobs(filters.value).stateIn(viewModelScope) }

    init {
        Logger.log("Created JobSearchViewModel")
        viewModelScope.launch(block = LoadServiceGroupsCoroutine(this, null))

        val query = produceLazyFlow(JobSearchQueryProvider(this))
        // mapLatest cancels a running suggestion load when a newer query arrives, so only the
        // latest query's results are collected.
        val suggestions = FlowKt.mapLatest(LoadAccountSuggestionsCoroutine(this, null), query)
        FlowKt.launchIn(CollectFlow(AccountSuggestionsCollector(this, null), suggestions), viewModelScope)
    }

    val appliedFilter: RJobListFilters get() = activeFilters.value

    /**
     * Adds only when missing and removes only when present, so repeated calls never duplicate or
     * fail.
     */
    fun setServiceSelected(service: RService, updated: Boolean) {
        if (updated && !selectedServices.contains(service)) {
            selectedServices.add(service)
        } else if (!updated && selectedServices.contains(service)) {
            selectedServices.remove(service)
        }
    }
}
