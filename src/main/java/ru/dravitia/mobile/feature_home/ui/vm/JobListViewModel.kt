/*
 * Hands out paged job lists per job-offer category, building each flow once and caching it for the
 * view model's lifetime.
 */
package ru.dravitia.mobile.feature_home.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import feature.home.repository.HomeRepository
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_home.data.remote.request.JobListFilters

class JobListViewModel(
    private val homeRepository: HomeRepository,
) : ViewModel() {

    private val jobLists: MutableMap<Any?, Flow<PagingData<RJob>>> = mutableMapOf()

    fun getJobs(filters: JobListFilters): Flow<PagingData<RJob>> {
        // Only the category id is the key, so later calls with that id reuse the first flow
        // whatever their other filters.
        return jobLists.getOrPut(filters.filterJobOfferCategoryId) {
            homeRepository.getJobList(filters).cachedIn(viewModelScope)
        }
    }
}
