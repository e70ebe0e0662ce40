/*
 * Loads pages of published jobs, numbered from 1, for the Paging library, filtered by the values
 * in RJobListFilters. A successful API call turns each item into a JobItem.Job with a page-based
 * paging key. When the total is above zero, a Header is put in front of the first page. An API
 * failure becomes LoadResult.Error. getRefreshKey finds the page number around the anchor position
 * from the keys of the nearest loaded page.
 */
package app.jobs

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import feature.jobs.list.JobItem
import filters.RJobListFilters
import ru.dravitia.mobile.core_data.data.remote.response.RJobState

class JobPagingSource(
    private val jobApi: JobApi,
    private val filters: RJobListFilters,
) : PagingSource<Int, JobItem>() {

    override fun getRefreshKey(state: PagingState<Int, JobItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // The page number comes from the neighbouring keys. A page whose prevKey is 2 is page
            // 3. Page 1 has a null prevKey, so its nextKey of 2 minus 1 gives 1.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    /**
     * A null key means the initial load, which starts at page 1. params.loadSize is sent as the
     * number of items per page.
     */
    override suspend fun load(params: LoadParams<Int>) = (params.key ?: 1).let { page ->
        when (val result = ApiCall.execute {
            jobApi.listJobs(
                page = page,
                itemsPerPage = params.loadSize,
                jobStateId = RJobState.Id.PUBLISHED,
                title = filters.title,
                accountId = filters.account?.id,
                serviceIds = filters.services.map { it.id },
                serviceGroupIds = listOfNotNull(filters.serviceGroup?.id),
                budgetFrom = filters.budget.min,
                budgetTo = filters.budget.max,
            )
        }) {
            is ResultWrapper.Success -> {
                val prevKey = if (page == 1) null else page - 1
                // Loading stops once the server's lastPage equals the current page. For example,
                // with lastPage 3, loading page 3 gives a null nextKey.
                val nextKey = if (result.data.meta.lastPage == page) null else page + 1
                LoadResult.Page(
                    data = run {
                        // Each item's paging key is "job_<page>_<index>", e.g. the third item of
                        // page 2 gets "job_2_2".
                        result.data.items
                            .mapIndexed { index, jobItem ->
                                jobItem.copy(pagingKey = "job_${page}_${index}")
                            }
                            .map {
                                JobItem.Job(it)
                            }
                    }.let { list ->
                        if (page == 1 && result.data.meta.total > 0) {
                            // The Header is added whenever page 1 reports a total above zero. It
                            // carries that total only when filters.count(false) is positive,
                            // otherwise null. listOfNotNull never drops the Header, because the
                            // Header itself is never null.
                            val total = if (filters.count(false) > 0) result.data.meta.total else null
                            listOfNotNull(JobItem.Header(total)) + list
                        } else {
                            list
                        }
                    },
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }

            is ResultWrapper.Error -> {
                // The throwable is passed on as it is, so the Paging error state shows the
                // original failure.
                LoadResult.Error(result.throwable)
            }
        }
    }
}
