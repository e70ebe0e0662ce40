/*
 * Models a server notification about an accepted job invite, decoded as an RNotification subtype
 * under its serial name, with dates read through DateTimeSerializer. The nested resource drives
 * both the on-tap navigation and the message text.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobInviteAccept

/**
 * appAction is transient, so it is never read from the payload; its default is built at
 * construction from resource.job.id, which works because resource comes earlier in the parameter
 * list.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobInviteAccept")
data class NOJobInviteAccept(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobInviteAccept,
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null
) : RNotification() {

    override fun buildMessage(context: Context): String {
        // The string's first format argument is the workman name, the second the job title.
        return context.getString(
            R.string.notification_message_job_invite_accept,
            resource.workman.name,
            resource.job.title
        )
    }

    override fun withPagingKey(pagingKey: String?): RNotification {
        // copy passes the current appAction through unchanged, so only pagingKey differs.
        return copy(pagingKey = pagingKey)
    }
}
