/*
 * Holds one page of notifications as decoded from a server response: pagination metadata plus the
 * RNotification items of that page.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RMetaPagination
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification

@Serializable
data class RNotificationCollection(
    val meta: RMetaPagination,
    val items: List<RNotification>
)
