package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOfferDecline

/**
 * Decoded polymorphically under RNotification; the serial name must match the type discriminator
 * the server sends, so renaming the class alone does not change the wire format.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobOfferDecline")
data class NOJobOfferDecline internal constructor(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobOfferDecline,
    // Not serialized; always derived from the offer's job
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Copies every field so the derived appAction survives; pagingKey is the only value changed,
     * and baseUrl reads it back.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = NOJobOfferDecline(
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

    override fun buildMessage(context: Context): String {
        val jobName = resource.job.title
        // A blank reason or comment is replaced by the generic undefined string, so the formatted
        // message never shows an empty slot.
        val reason = resource.declineReason.title.ifBlank { context.getString(R.string.asis_string_undefined) }
        val comment = resource.declineComment.ifBlank { context.getString(R.string.asis_string_undefined) }
        // Arguments fill the format in order: job name, reason, then comment.
        val message = context.getString(R.string.notification_job_offer_decline_message, jobName, reason, comment)
        return message
    }
}
