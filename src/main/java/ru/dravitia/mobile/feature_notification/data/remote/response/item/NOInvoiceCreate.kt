/*
 * Models the notification for a newly created invoice as one RNotification subtype, picked during
 * polymorphic decoding when the payload's class name equals the serial name. Both dates pass
 * through DateTimeSerializer. readDate and pagingKey fall back to null when absent. appAction is
 * never read from the payload.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNInvoice

@Serializable
@SerialName("App\\Notifications\\NOInvoiceCreate")
data class NOInvoiceCreate(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNInvoice,
    // Not part of the serialized payload
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Returns a new copy with only pagingKey replaced, so this instance stays unchanged and
     * appAction and the invoice resource carry over as they are.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * The text is one fixed string resource; no field of the notification, the invoice included,
     * changes it.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(R.string.notification_create_invoice)
    }
}
