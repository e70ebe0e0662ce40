/*
 * Models the notification for a paid invoice with the same fields as the invoice-creation
 * notification. Only the serial name, which routes polymorphic decoding here, and the message
 * resource differ. Dates use DateTimeSerializer, and a decoded instance always has a null
 * appAction because that property is transient.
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
@SerialName("App\\Notifications\\NOInvoicePay")
data class NOInvoicePay(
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
     * Copies the object with the given pagingKey, which may be null, and leaves every other field,
     * including the transient appAction, as it was.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * Reads only the paid-invoice string resource, so the message is the same whatever invoice the
     * notification carries.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(R.string.notification_pay_invoice)
    }

}
