package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobInviteCancel
import java.util.Date

/**
 * Discriminator for polymorphic decoding; the escaped backslashes yield the server's class name
 * with single backslashes.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobInviteCancel")
data class NTJobInviteCancel(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobInviteCancel,
    // Not serialized; derived from the resource when decoded
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Copies every field but the paging key, keeping the appAction built from resource.job.id at
     * decode time.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NTJobInviteCancel(
            id,
            type,
            isRead,
            createDate,
            readDate,
            resourceClass,
            resource,
            appAction,
            pagingKey
        )
    }

    override fun buildMessage(context: Context): String {
        // Only the job title is shown.
        return context.getString(R.string.job_invite_canceled, resource.job.title)
    }
}
