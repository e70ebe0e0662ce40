package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobSmall

/**
 * Same discriminator rule as the other notification types: this exact string, backslashes
 * included, picks the class when decoding.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobReceiptReversed")
class NTJobReceiptReversed(
    @SerialName("id") override val id: String,
    @SerialName("type") val notificationType: String,
    @SerialName("isRead") val read: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobSmall,
    // Built from the resource, never read from or written to the payload
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.id),
    override val pagingKey: String? = null
) : RNotification() {

    override val isRead: Boolean
        get() = read

    /**
     * Reuses this appAction instead of deriving it again from resource.id, so a copy made with a
     * new paging key navigates to the same job.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NTJobReceiptReversed(
            id,
            this.notificationType,
            this.read,
            this.createDate,
            this.readDate,
            this.resourceClass,
            this.resource,
            appAction,
            pagingKey
        )
    }

    override fun buildMessage(context: Context): String {
        // The message uses the resource title, so a job that arrives without a title changes only
        // the text, not the navigation target.
        return context.getString(R.string.notification_message_job_receipt_reversed, resource.title)
    }

    override fun toString(): String {
        return "NTJobReceiptReversed(id=$id, type=$notificationType, isRead=$read, createDate=$createDate, readDate=$readDate, resourceClass=$resourceClass, resource=$resource, appAction=$appAction, pagingKey=$pagingKey)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NTJobReceiptReversed) return false

        if (id != other.id) return false
        if (notificationType != other.notificationType) return false
        if (read != other.read) return false
        if (createDate != other.createDate) return false
        if (readDate != other.readDate) return false
        if (resourceClass != other.resourceClass) return false
        if (resource != other.resource) return false
        // Equality includes the transient appAction even though it is never in the payload, so two
        // decoded copies only match when their resource ids match.
        if (appAction != other.appAction) return false
        if (pagingKey != other.pagingKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + read.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + readDate.hashCode()
        result = 31 * result + resourceClass.hashCode()
        result = 31 * result + resource.hashCode()
        result = 31 * result + appAction.hashCode()
        // A null pagingKey hashes to 0, so a copy before a key is set and a copy with a key have
        // different hashes, as equals requires.
        result = 31 * result + pagingKey.hashCode()
        return result
    }
}
