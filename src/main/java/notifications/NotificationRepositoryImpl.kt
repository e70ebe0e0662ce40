/*
 * Serves notifications through NotificationsApi. Paging drives NotificationPagingSource for the
 * list, and the read calls go straight to the API.
 */
package notifications

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import notificationapi.NotificationsApi
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification

/**
 * The initial load equals the page size because the source sends the load size as perPage. A
 * larger first load would shift the page numbers.
 */
class NotificationRepositoryImpl(
    private val notificationsApi: NotificationsApi,
) : NotificationRepository {

    // Pages hold 25 items; a new source is built each time paging invalidates.
    override fun notificationsFlow(): Flow<PagingData<RNotification>> =
        Pager(PagingConfig(pageSize = 25, initialLoadSize = 25)) { NotificationPagingSource(notificationsApi) }.flow

    override suspend fun markAsRead(notificationId: String): ResultWrapper<Unit> =
        ApiCall.executeAction { notificationsApi.markAsRead(notificationId) }

    override suspend fun markAllAsRead(): ResultWrapper<Unit> =
        ApiCall.executeAction { notificationsApi.markAllAsRead() }
}
