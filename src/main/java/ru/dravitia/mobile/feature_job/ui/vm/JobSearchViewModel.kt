/*
 * Holds the state of the job search screen: the filter for the results, a separately applied
 * filter, selected services, service groups and account suggestions. jobs is derived from filters,
 * so each new filter value builds a new paging flow from jobRepo, cached in viewModelScope. At
 * creation the view model launches the service group load and starts a suggestions pipeline:
 * snapshotFlow watches the value given by JobSearchQueryProvider, mapLatest runs
 * LoadAccountSuggestionsCoroutine on each value, and AccountSuggestionsCollector handles each
 * result. Every coroutine here runs in viewModelScope and ends when the view model is cleared.
 */
package ru.dravitia.mobile.feature_job.ui.vm

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.paging.cachedIn
import filters.RJobListFilters
import job.data.JobApi
import app.logging.Logger
import app.data.RemoteDataSource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RService
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.syledor.AccountSuggestionsCollector
import app.syledor.JobSearchQueryProvider
import app.syledor.LoadAccountSuggestionsCoroutine
import app.syledor.LoadServiceGroupsCoroutine

class JobSearchViewModel(
    val commonRepository: RemoteDataSource,
    val jobRepo: JobApi
) : ViewModel() {

    val filters = mutableStateOf(RJobListFilters())
    val serviceQuery = mutableStateOf("")
    val sortOption = mutableStateOf(emptyList<RServiceGroupFull>())
    /**
     * Starts with the same RJobListFilters instance as filters, but the two are separate states
     * that change independently afterwards.
     */
    val activeFilters = mutableStateOf(filters.value)
    val locationQuery = mutableStateOf("")
    val suggestions = mutableStateOf(emptyList<RAccountList>())
    val selectedServices = mutableStateListOf<RService>()
    /**
     * Reading filters inside derivedStateOf makes jobs recompute only when filters gets a new
     * value, replacing the old paging flow.
     */
    val jobs = derivedStateOf { jobRepo.observeJobs(filters.value).cachedIn(viewModelScope) }

    init {
        Logger.log("Created JobSearchViewModel")
        viewModelScope.launch { LoadServiceGroupsCoroutine(this@JobSearchViewModel)() }

        // snapshotFlow emits only when the observed value differs from the previous one, so
        // repeated equal queries cause no new load.
        val query = snapshotFlow(JobSearchQueryProvider(this))
        // mapLatest cancels an unfinished suggestion load as soon as a newer query arrives, so
        // only the latest query's result reaches the collector.
        val suggestions = query.mapLatest(LoadAccountSuggestionsCoroutine(this)::invoke)
        suggestions.onEach(AccountSuggestionsCollector(this)::invoke).launchIn(viewModelScope)
    }

    /**
     * The JVM getter name is changed because the default one, getAppliedFilter, would clash with
     * the function of that name below.
     */
    @get:JvmName("appliedFilterValue") var appliedFilter: RJobListFilters get() = activeFilters.value
        set(value) { activeFilters.value = value }

    /**
     * Adds only when absent and removes only when present, so repeated calls with the same
     * arguments change nothing and the list never gets a duplicate through here.
     */
    fun setServiceSelected(service: RService, updated: Boolean) {
        if (updated && !selectedServices.contains(service)) {
            selectedServices.add(service)
        } else if (!updated && selectedServices.contains(service)) {
            selectedServices.remove(service)
        }
    }

    /** The filter the results list searches with. */
    var filter: RJobListFilters
        get() = filters.value
        set(value) { filters.value = value }

    /** The title typed in the search bar; it reaches the filter when the search is submitted. */
    var query: String by mutableStateOf("")

    /**
     * Returns the same value as the appliedFilter property.
     */
    fun getAppliedFilter(): RJobListFilters = activeFilters.value
}
