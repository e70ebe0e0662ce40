package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanReviewReject

/**
 * Deserialized polymorphically: the serial name must equal the type discriminator sent in the
 * payload, backslashes included, or this class is never chosen.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanReviewReject")
internal data class NOWorkmanReviewReject(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanReviewReject,
    // Not part of the payload; only set on locally built instances.
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    override fun withPagingKey(pagingKey: String?): RNotification {
        // Copies every field by hand, appAction included, since a copy from the payload alone
        // would lose the transient action.
        return NOWorkmanReviewReject(
            id = id,
            type = type,
            isRead = isRead,
            createDate = createDate,
            readDate = readDate,
            resourceClass = resourceClass,
            resource = resource,
            appAction = appAction,
            pagingKey = pagingKey
        )
    }

    /**
     * Blank reason names and blank comments are replaced by a shared placeholder string, so the
     * format never shows an empty slot; the workman name is passed as is.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(
            R.string.notification_message_workman_review_reject,
            resource.workman.name,
            resource.reason.title.ifBlank { context.getString(R.string.core_non_value) },
            resource.comment.ifBlank { context.getString(R.string.core_non_value) }
        )
    }
}
