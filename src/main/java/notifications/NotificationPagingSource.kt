/*
 * Loads notification pages for Paging by calling the API with the page number and the load size. A
 * failed call becomes a load error.
 */
package notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import notificationapi.NotificationsApi
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification

/**
 * Pages are 1-based page numbers sent to the API; a null key means the first page.
 */
class NotificationPagingSource(
    private val notificationsApi: NotificationsApi,
) : PagingSource<Int, RNotification>() {

    /**
     * A closest page with prevKey 2 is page 3. The first page has no prevKey, so its nextKey of 2
     * minus 1 gives page 1. A lone page with neither key gives null, and the refresh then starts
     * at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RNotification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RNotification> {
        val page = params.key ?: 1
        // perPage is params.loadSize, so page numbers match item positions only while every load
        // asks for the same size. With lastPage 3, page 2 gets nextKey 3 and page 3 gets none.
        return when (val result = ApiCall.execute { notificationsApi.getNotifications(page, params.loadSize) }) {
            is ResultWrapper.Success -> LoadResult.Page(
                // Each item gets a paging key unique in the list, e.g. "notification_2_0"
                data = result.data.items.mapIndexed { index, item ->
                    item.withPagingKey("notification_${page}_$index")
                },
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (result.data.meta.lastPage <= page) null else page + 1,
            )

            is ResultWrapper.Error -> LoadResult.Error(result.throwable)
        }
    }
}
