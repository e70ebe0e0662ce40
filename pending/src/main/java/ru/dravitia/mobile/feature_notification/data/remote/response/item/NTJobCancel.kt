package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobCancel
import java.util.Date

/**
 * The serial name is the polymorphic type discriminator and must match the server string exactly;
 * each "\\" in source is one backslash.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobCancel")
data class NTJobCancel(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobCancel,
    // Not serialized; derived from the resource when decoded
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Passes the existing appAction through, so the action derived at decode time is kept rather
     * than rebuilt.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NTJobCancel(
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
        // A blank reason name or comment each falls back to the same generic reason string.
        val reason = resource.cancelReason.title.ifBlank { context.getString(R.string.reason) }
        val reasonComment = resource.cancelComment.ifBlank { context.getString(R.string.reason) }

        return context.getString(
            R.string.job_canceled,
            resource.title,
            reason,
            reasonComment
        )
    }
}
