/*
 * Decodes the job-offer completion notification and renders its text from the job title. Tapping
 * it navigates to the job whose id comes from the deserialized resource. withPagingKey returns an
 * updated copy rather than mutating the instance.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOffer

/**
 * Decoding selects this class only when the payload's type discriminator equals this serial name.
 */
@Serializable
@SerialName(value = "App\\Notifications\\NTJobOfferComplete")
data class NTJobOfferComplete(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobOffer,
    // Not part of the payload; derived from the job of the deserialized resource
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null,
) : RNotification() {
    override fun buildMessage(context: Context): String {
        // The string resource receives the job title as its single format argument.
        return context.getString(R.string.feedback_notification_top_job_offer, resource.job.title)
    }

    override fun withPagingKey(pagingKey: String?): RNotification {
        // The copy reuses the existing appAction instead of deriving it again from resource.
        return copy(pagingKey = pagingKey)
    }
}
