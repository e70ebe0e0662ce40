package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.NotificationResourceUnknown
import java.util.Date

/**
 * Holds a notification whose type has no dedicated subclass; the resource stays untyped.
 */
@Serializable
data class RNotificationUnknown(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: NotificationResourceUnknown,
    // Not part of the serialized form.
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Falls back to a generic message naming the raw type and resource class, so an unknown
     * notification still shows text.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(
            R.string.notification_message_unknown,
            type,
            resourceClass,
        )
    }

    /**
     * Copies every field and replaces only pagingKey; appAction is kept even though it is never
     * serialized.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return RNotificationUnknown(
            id = id,
            type = type,
            isRead = isRead,
            createDate = createDate,
            readDate = readDate,
            resourceClass = resourceClass,
            resource = resource,
            appAction = appAction,
            pagingKey = pagingKey,
        )
    }
}
