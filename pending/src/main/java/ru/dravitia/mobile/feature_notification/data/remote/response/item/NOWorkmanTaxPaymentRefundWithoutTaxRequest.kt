package ru.dravitia.mobile.feature_notification.data.remote.response.item

import app.navigation.NavigationJob
import android.content.Context
import app.contract.formatPrice
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanTaxPaymentRefundWithoutTaxRequest

/**
 * Decoded polymorphically: the SerialName must match the class discriminator the server sends
 * exactly, with backslashes doubled for Kotlin. Renaming this class is safe, changing the
 * SerialName is not.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanTaxPaymentRefundWithoutTaxRequest")
data class NOWorkmanTaxPaymentRefundWithoutTaxRequest(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanTaxPaymentRefundWithoutTaxRequest,
    // Not part of the serialized form.
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Returns a new instance via copy, so the original stays unchanged and can be shared.
     */
    override fun withPagingKey(pagingKey: String?): RNotification =
        copy(pagingKey = pagingKey)

    override fun buildMessage(context: Context): String {
        // The amount is formatted before substitution, so the string pattern receives text, not a
        // number.
        val sum = formatPrice(resource.amount)
        return context.getString(R.string.notification_workman_tax_payment_refund_without_tax_request_pattern, sum)
    }
}
