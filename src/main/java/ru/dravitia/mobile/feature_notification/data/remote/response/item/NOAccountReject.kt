/*
 * Models one decoded account-rejection notification and turns it into display text. The
 * @SerialName string ties a payload to this subtype, and both dates go through DateTimeSerializer.
 * The paging key is attached afterwards by making a copy, not by changing this instance.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNAccountReject

@Serializable
@SerialName("App\\Notifications\\NOAccountReject")
data class NOAccountReject(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNAccountReject,
    // Not part of the payload; always null after decoding
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Fills the rejection template with the resource's comment. A comment that is empty or only
     * whitespace, such as "  ", is replaced by the localized default reason before formatting.
     */
    override fun buildMessage(context: Context): String = context.getString(
        R.string.notification_account_reject,
        resource.rejectComment.ifBlank {
            context.getString(R.string.notification_account_reject_default_reason)
        }
    )

    /**
     * Returns a new instance that differs only in pagingKey and leaves the receiver unchanged, so
     * any code holding the old object keeps its old key.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = copy(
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

}
