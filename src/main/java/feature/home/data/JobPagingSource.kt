/*
 * Pages jobs through HomeApi.fetchJobs, 25 per page, using the workman and job offer state filters
 * from RJobListFilters. It uses the same 1-based paging and per-item keys as the job invite
 * source, here prefixed job_.
 */
package feature.home.data

import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.jalvenia.RJobListFilters
import ru.dravitia.mobile.core_data.data.remote.response.RJob

class JobPagingSource(
    val homeApi: HomeApi,
    val filter: RJobListFilters,
) : PagingSource<Int, RJob>() {
    override fun getRefreshKey(state: PagingState<Int, RJob>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // This returns the anchor page's own key, or null when there is no anchor so loading
            // restarts at page 1.
            closestPage?.prevKey?.plus(1)
                ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RJob> {
        val page = params.key ?: 1
        // The state IDs are sent as strings. A null filter stays null, so that query parameter is
        // left out.
        return when (val response =
            ApiCall.execute { homeApi.fetchJobs(
                page = page,
                perPage = 25,
                filterWorkmanId = filter.filterWorkman,
                filterJobOfferStateIds = filter.filterJobOfferState?.map { it.toString() },
            ) }) {
            is ResultWrapper.Success -> {
                val prevKey = if (page == 1) null else page - 1
                // When the page equals lastPage, nextKey is null and appending ends.
                val nextKey = if (response.data.meta.lastPage == page) null else page + 1
                LoadResult.Page(
                    response.data.items.mapIndexed { id, result ->
                        result.copy(
                            pagingKey = "job_${page}_$id")
                    },
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }

            is ResultWrapper.Error -> LoadResult.Error(response.throwable)
        }
    }
}
