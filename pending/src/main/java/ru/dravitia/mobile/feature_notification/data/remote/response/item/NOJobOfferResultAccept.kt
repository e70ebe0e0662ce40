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
 * Decoded polymorphically: the serial name must match the class string the server sends, so
 * renaming the Kotlin class keeps this literal unchanged.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobOfferResultAccept")
data class NOJobOfferResultAccept(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobOffer,
    // Not part of the payload; built from the resource when decoding
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Copies every field except the paging key, passing appAction explicitly so the copy keeps the
     * action instead of rebuilding it from the resource.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = NOJobOfferResultAccept(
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

    /**
     * The message uses the job title nested inside the offer resource.
     */
    override fun buildMessage(context: Context): String = context.getString(
        R.string.notification_job_offer_result_accept,
        resource.job.title
    )
}
