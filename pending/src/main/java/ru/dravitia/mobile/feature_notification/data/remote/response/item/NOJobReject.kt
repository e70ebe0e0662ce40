package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobReject

/**
 * Polymorphic notification for a rejected job; the serial name must equal the payload
 * discriminator, backslashes included, to select this subtype.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobReject")
data class NOJobReject(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobReject,
    // Not part of the payload; derived from the resource when decoding.
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * The copy keeps the current appAction rather than deriving it again from the resource.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * A blank reject reason or a blank comment each falls back to the same "unspecified reason"
     * string, so the template never shows an empty slot.
     */
    override fun buildMessage(context: Context): String {
        return context
            .getString(
                R.string.notification_message_job_reject,
                resource.title,
                resource.rejectReason.title.ifBlank { context.getString(R.string.notification_unspecified_reason) },
                resource.rejectComment.ifBlank { context.getString(R.string.notification_unspecified_reason) },
            )
    }
}
