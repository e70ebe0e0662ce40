/*
 * Represents one server notification saying that a tax payment refund was created along with a tax
 * request, decoded as an RNotification subtype by its serial name. It follows the same
 * copy-for-paging and message-building pattern as the other notification items. appAction is
 * transient, so decoding always leaves it null.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import app.contract.formatPrice

import app.navigation.NavigationJob

import android.content.Context

import java.util.Date

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanTaxPaymentRefundWithTaxRequestCreated

@Serializable
@SerialName("App\\Notifications\\NOWorkmanTaxPaymentRefundWithTaxRequestCreated")
data class NOWorkmanTaxPaymentRefundWithTaxRequestCreated(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanTaxPaymentRefundWithTaxRequestCreated,
    @Transient override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Returns a copy that differs only in pagingKey, keeping the in-memory appAction.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NOWorkmanTaxPaymentRefundWithTaxRequestCreated(this.id, this.type, this.isRead, this.createDate, this.readDate, this.resourceClass, this.resource, this.appAction, pagingKey)
    }

    override fun buildMessage(context: Context): String {
        // Builds a single line with the formatted refund amount as the first argument and the
        // month name as the second. The month is looked up with the 1-based monthNumber, so 3 maps
        // to index 2, and a number outside the array falls back to an empty string.
        return context.getString(R.string.notification_no_workman_tax_payment_refund_with_request_created,
            formatPrice(resource.amount),
            context.resources.getStringArray(R.array.work_platch_months).getOrElse(resource.monthNumber - 1) { "" })
    }
}
