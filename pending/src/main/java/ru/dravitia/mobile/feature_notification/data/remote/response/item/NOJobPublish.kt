package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobPublish

/**
 * The serial name is the class discriminator the server sends; it must stay exactly this string
 * for decoding to pick this type.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobPublish")
data class NOJobPublish(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobPublish,
    // Not part of the payload; built from the resource when decoding
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Rebuilds the item with a new paging key; appAction is carried over as is, not recomputed
     * from resource.id.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = NOJobPublish(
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
     * Unlike the job-offer notification, the title comes directly from the published-job resource.
     */
    override fun buildMessage(context: Context): String = context.getString(
        R.string.notification_job_published,
        resource.title
    )
}
