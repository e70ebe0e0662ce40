/*
 * Models one notification kind, that execution of a job offer has started, as decoded by
 * kotlinx.serialization from the payload, with both dates parsed by DateTimeSerializer. appAction
 * is not in the payload: it is built from the nested job id so that opening the notification can
 * navigate to that job. withPagingKey copies the instance with only a new pagingKey. equals,
 * hashCode and toString are written by hand over all nine constructor properties.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOffer

/**
 * The serial name below is the name kotlinx.serialization records for this class, so it has to
 * match the tag the payload uses for this notification kind.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobOfferStartExecution")
class NTJobOfferStartExecution(
    @SerialName("id") override val id: String,
    @SerialName("type") val notificationType: String,
    @SerialName("isRead") val read: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobOffer,
    // Built from the resource, never read from or written to the payload
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * A getter with no backing field, so the payload flag is stored only in read and this exposes
     * it under the name RNotification declares.
     */
    override val isRead: Boolean
        get() = read

    /**
     * The current appAction is passed on rather than rebuilt from resource, so the copy keeps the
     * same action as this instance.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NTJobOfferStartExecution(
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

    /**
     * Fills the localized template with the nested job's title as its only argument.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(R.string.notification_message_job_offer_start_execution, resource.job.title)
    }

    override fun toString(): String {
        return "NTJobOfferStartExecution(id=$id, type=$notificationType, isRead=$read, createDate=$createDate, readDate=$readDate, resourceClass=$resourceClass, resource=$resource, appAction=$appAction, pagingKey=$pagingKey)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NTJobOfferStartExecution) return false

        if (id != other.id) return false
        if (notificationType != other.notificationType) return false
        if (read != other.read) return false
        if (createDate != other.createDate) return false
        if (readDate != other.readDate) return false
        if (resourceClass != other.resourceClass) return false
        if (resource != other.resource) return false
        if (appAction != other.appAction) return false
        if (pagingKey != other.pagingKey) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable fields use Kotlin's Any?.hashCode(), which gives 0 for null, so a missing
        // readDate, appAction or pagingKey hashes without throwing.
        var result = id.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + read.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + readDate.hashCode()
        result = 31 * result + resourceClass.hashCode()
        result = 31 * result + resource.hashCode()
        result = 31 * result + appAction.hashCode()
        result = 31 * result + pagingKey.hashCode()
        return result
    }
}
