/*
 * Models one remote notification type that kotlinx.serialization decodes from the payload. Its
 * arbitration resource supplies the job whose title fills the message and whose id becomes the
 * navigation target. Paging keys are attached later through a copy.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.navigation.NavigationJob
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOfferArbitration

/**
 * The serial name is the discriminator value that picks this class during polymorphic decoding,
 * and it must match the payload exactly.
 */
@Serializable
@SerialName(value = "App\\Notifications\\NTJobOfferArbitrationDecline")
data class NTJobOfferArbitrationDecline(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobOfferArbitration,
    // Not part of the payload; derived from the job of the deserialized resource
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null,
) : RNotification() {
    override fun buildMessage(context: Context): String {
        // The job title fills the string resource's format placeholder.
        return context.getString(R.string.feedback_notification_job_offer_arbitration_decline, resource.job.title)
    }

    override fun withPagingKey(pagingKey: String?): RNotification {
        // copy keeps every other property, including the already derived appAction.
        return copy(pagingKey = pagingKey)
    }
}
