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
 * Polymorphic notification for a reversed job receipt; the serial name must match the class
 * discriminator in the payload exactly, backslashes included, or decoding cannot pick this
 * subtype.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobReceiptReversed")
data class NOJobReceiptReversed(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobSmall,
    // Not part of the payload; derived from the resource when decoding.
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * The copy keeps appAction as it is, since transient defaults are only recomputed when
     * decoding or when the constructor is called without it.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * The job title from the resource fills the single placeholder of the localized template.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(R.string.notification_message_job_receipt_reversed, resource.title)
    }
}
