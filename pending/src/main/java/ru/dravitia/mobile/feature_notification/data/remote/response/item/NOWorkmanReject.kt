package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanReject

/**
 * Polymorphic notification keyed by the serial name; the class discriminator in the payload must
 * match this string exactly.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanReject")
data class NOWorkmanReject(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanReject,
    // Never read from or written to the payload
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Rebuilds the object with only the paging key changed; appAction is kept though it is not
     * serialized.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NOWorkmanReject(
            id,
            type,
            isRead,
            createDate,
            readDate,
            resourceClass,
            resource,
            appAction,
            pagingKey,
        )
    }

    override fun buildMessage(context: Context): String {
        // A blank or whitespace-only reject comment falls back to the default text, so the message
        // never shows an empty reason.
        return context.getString(R.string.rnotification_workman_docments_reject, resource.rejectComment.ifBlank { context.getString(R.string.rnotification_workman_docments_reject_default) })
    }
}
