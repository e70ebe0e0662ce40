package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobInviteCreate

/**
 * The SerialName string is the polymorphic type name. It must match the class name sent in the
 * payload exactly; the doubled backslashes stand for single ones.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobInviteCreate")
data class NTJobInviteCreate(

    @SerialName("id")
    override val id: String,

    @SerialName("type")
    val type: String,

    @SerialName("isRead")
    override val isRead: Boolean,

    @Serializable(DateTimeSerializer::class)
    @SerialName("createDate")
    override val createDate: Date,

    @Serializable(DateTimeSerializer::class)
    @SerialName("readDate")
    val readDate: Date? = null,

    @SerialName("resourceClass")
    val resourceClass: String,

    @SerialName("resource")
    private val resource: RNJobInviteCreate,

    // Not part of the payload; derived from the resource
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),

    @SerialName("pagingKey")
    override val pagingKey: String? = null

    ) : RNotification() {

    /**
     * The notification id from the resource is formatted into the string resource's placeholder.
     */
    override fun buildMessage(context: Context): String =
        context.getString(R.string.notification_job_invite_create, resource.job.id)


    /**
     * Returns a new instance that differs only in pagingKey; the receiver is left unchanged.
     */
    override fun withPagingKey(key: String?): RNotification {
        // Every constructor field must be passed here. A field left out falls back to its default:
        // readDate becomes null, and appAction is rebuilt from the resource.
        return NTJobInviteCreate(
            id = id,
            type = type,
            isRead = isRead,
            createDate = createDate,
            resourceClass = resourceClass,
            resource = resource,
            readDate = readDate,
            appAction = appAction,
            pagingKey = key
        )
    }
}
