/*
 * Feeds Paging 3 with pending job invites, 25 per page, using 1-based Int page keys. A successful
 * call becomes a Page whose neighbour keys come from the response's lastPage. A failure becomes
 * LoadResult.Error with the wrapped throwable.
 */
package feature.home.data

import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import app.logging.Logger
import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RJobInviteState

class JobInvitePagingSource(
    val homeApi: HomeApi
) : PagingSource<Int, RJobInvite>() {
    /**
     * Finds the page nearest the anchor and returns its own key. That is prevKey + 1, or nextKey -
     * 1 on the first page. For example, an anchor inside page 3 gives prevKey 2, so the result is
     * 3.
     */
    override fun getRefreshKey(state: PagingState<Int, RJobInvite>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            (closestPage?.prevKey?.plus(1)
                ?: closestPage?.nextKey?.minus(1)).also {
                Logger.log("PAGING PAGE: $it")
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RJobInvite> {
        // The first load has no key and starts at page 1.
        val page =
            params.key ?: 1
        return when (val response =
            ApiCall.execute { homeApi.fetchJobInvites(
                page = page,
                perPage = 25,
                state = RJobInviteState.Id.PENDING,
            ) }) {
            is ResultWrapper.Success -> {
                val prevKey = if (page == 1) null else page - 1
                // For example, page 4 with lastPage 4 gives nextKey null, which stops appending.
                val nextKey = if (response.data.meta.lastPage == page) null else page + 1
                // Each item gets a key built from its page and position, such as jobInvite_2_0 for
                // the first item of page 2.
                LoadResult.Page(
                    response.data.items.mapIndexed { id, result ->
                        result.copy(
                            pagingKey = "jobInvite_${page}_$id"
                        )
                    },
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }

            is ResultWrapper.Error -> LoadResult.Error(response.throwable)
        }
    }
}
