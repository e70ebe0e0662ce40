package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.contract.formatPrice
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanTaxPaymentPaid

/**
 * Same discriminator rule as the other notification items: this serial name must match the
 * payload's type string exactly.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanTaxPaymentPaid")
internal data class NOWorkmanTaxPaymentPaid(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanTaxPaymentPaid,
    // Not part of the payload; only set on locally built instances.
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Rebuilds with all fields, keeping appAction, which serialization would not carry over.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NOWorkmanTaxPaymentPaid(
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

    override fun buildMessage(context: Context): String {
        val monthNumberNames = context.resources.getStringArray(R.array.month_number_names)
        // The month number is 1-based.
        val monthNumber = resource.monthNumber - 1
        // Out-of-range months fall back to an empty name instead of throwing; e.g. monthNumber 0
        // becomes index -1, and 13 becomes 12 if the array has twelve entries, and both yield "".
        val monthName = if (monthNumber in monthNumberNames.indices) {
            monthNumberNames[monthNumber]
        } else {
            ""
        }
        // Formatting of the paid amount is left to formatPrice.
        val amount = formatPrice(resource.amount)
        return context.getString(R.string.notification_message_workman_tax_payment_paid, monthName, amount)
    }
}
