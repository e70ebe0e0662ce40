/*
 * Represents one server notification about a tax payment that was only partly paid, decoded as an
 * RNotification subtype by its serial name, with dates read through DateTimeSerializer. appAction
 * is marked transient, so decoding always leaves it null. withPagingKey gives a copy tagged for
 * paging. buildMessage turns the amounts and month in the resource into a text of several lines.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanTaxRequestPartialPaid

@Serializable
@SerialName("App\\Notifications\\NOWorkmanTaxPaymentPartialPaid")
data class NOWorkmanTaxPaymentPartialPaid(override val id: String,
                                          val type: String,
                                          override val isRead: Boolean,
                                          @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
                                          @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
                                          val resourceClass: String,
                                          val resource: RNWorkmanTaxRequestPartialPaid,
                                          @Transient override val appAction: NavigationJob? = null,
                                          override val pagingKey: String? = null) : RNotification() {

    /**
     * Returns a copy that differs only in pagingKey; appAction is copied from this instance
     * because decoding never fills it.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NOWorkmanTaxPaymentPartialPaid(this.id, this.type, this.isRead, this.createDate, this.readDate, this.resourceClass, this.resource, this.appAction, pagingKey)
    }

    override fun buildMessage(context: Context): String {
        // The total adds the tax, penalty and debt amounts: tax 100, penalty 20, debt 0 gives 120,
        // so the total line is shown, while penalty 0 and debt 0 give 100, equal to the tax, so it
        // is left out. The month name is looked up with the 1-based monthNumber, so 1 maps to
        // index 0, and a number outside the array gives an empty name.
        val summ = resource.taxAmount + resource.penaltyAmount + resource.debtAmount

        // Lines for zero amounts, and the total when it equals the tax, are left out.
        val list = arrayOf(
                context.getString(R.string.notification_no_workman_tax_payment_request_partial_paid_part1, context.resources.getStringArray(R.array.work_platch_months).getOrElse(resource.monthNumber - 1) { "" }, formatPrice(resource.taxAmount)),
                if (resource.penaltyAmount == 0f) null else context.getString(R.string.notification_no_workman_tax_payment_request_partial_paid_part2, formatPrice(resource.penaltyAmount)),
                if (resource.debtAmount == 0f) null else context.getString(R.string.notification_no_workman_tax_payment_request_partial_paid_part3, formatPrice(resource.debtAmount)),
                if (summ == resource.taxAmount) null else context.getString(R.string.notification_no_workman_tax_payment_request_partial_paid_part4, formatPrice(summ)),
                context.getString(R.string.notification_no_workman_tax_payment_request_partial_paid_part5))
        // The first and last lines are always present and the three middle ones are optional, so
        // the message has two to five lines joined by newlines.
        return list.filterNotNull().joinToString("\n")
    }
}
