package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNAccountReviewReject

/**
 * The serial name must match the class string in the payload, backslashes included, for
 * polymorphic decoding to pick this type.
 */
@Serializable
@SerialName("App\\Notifications\\NOAccountReviewReject")
class NOAccountReviewReject(
    override val id: String,
    val type: String,
    // Private so that no JVM getters clash with the overridden accessors below
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNAccountReviewReject,
    // Not part of the payload
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Copies every field and replaces only the paging key. The last two arguments are positional
     * and match appAction and pagingKey only while the constructor keeps that order, so reordering
     * the parameters would silently swap them.
     */
    override fun withPagingKey(key: String?): RNotification = NOAccountReviewReject(
        id = id,
        type = type,
        isRead = isRead,
        createDate = createDate,
        readDate = readDate,
        resourceClass = resourceClass,
        resource = resource,
        appAction,
        key
    )

    /**
     * Blank reason text or comment becomes the common undefined string, so the message never shows
     * an empty slot. The reason goes first and the comment second, in the order the format string
     * takes them.
     */
    override fun buildMessage(context: Context) = context.getString(
        R.string.notification_message_account_review_reject_reason,
        resource.rejectReason.title.ifBlank { context.getString(R.string.common_undefined) },
        resource.rejectComment.ifBlank { context.getString(R.string.common_undefined) }
    )

    /**
     * Covers every constructor field, including the transient appAction. Two copies that differ
     * only in paging key or action therefore hash differently; keep this in step with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + (readDate?.hashCode() ?: 0)
        result = 31 * result + resourceClass.hashCode()
        result = 31 * result + resource.hashCode()
        result = 31 * result + (appAction?.hashCode() ?: 0)
        result = 31 * result + (pagingKey?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NOAccountReviewReject) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (isRead != other.isRead) return false
        if (createDate != other.createDate) return false
        if (readDate != other.readDate) return false
        if (resourceClass != other.resourceClass) return false
        if (resource != other.resource) return false
        if (appAction != other.appAction) return false
        if (pagingKey != other.pagingKey) return false

        return true
    }

    override fun toString(): String =
        "NOAccountReviewReject(id=$id, type=$type, isRead=$isRead, " +
                "createDate=$createDate, readDate=$readDate, resourceClass=$resourceClass, " +
                "resource=$resource, appAction=$appAction, pagingKey=$pagingKey)"
}
