/*
 * Notification data as the list needs it: a paged flow, and read marking with ResultWrapper
 * results instead of Retrofit responses.
 */
package notifications

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification

/**
 * The user's notifications: the paged list and marking them read.
 */
interface NotificationRepository {
    fun notificationsFlow(): Flow<PagingData<RNotification>>

    suspend fun markAsRead(notificationId: String): ResultWrapper<Unit>

    suspend fun markAllAsRead(): ResultWrapper<Unit>
}
