/*
 * Models one notification type decoded from JSON, where the polymorphic serial name picks this
 * class, and renders its resource as a localized message. The appAction field is transient, so
 * decoding never fills it and it stays null unless set in code. The paging layer calls
 * withPagingKey to attach a key. buildMessage fills a string resource with two formatted amounts
 * and a month name.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.contract.formatPrice
import app.navigation.NavigationJob
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanTaxPaymentRefundWithTaxRequestInsufficientFunds

@Serializable
@SerialName("App\\Notifications\\NOWorkmanTaxPaymentRefundWithTaxRequestInsufficientFunds")
data class NOWorkmanTaxPaymentRefundWithTaxRequestInsufficientFunds(
  override val id: String,
  val type: String,
  override val isRead: Boolean,
  @Serializable(DateTimeSerializer::class)
  override val createDate: Date,
  @Serializable(DateTimeSerializer::class)
  val readDate: Date? = null,
  val resourceClass: String,
  val resource: RNWorkmanTaxPaymentRefundWithTaxRequestInsufficientFunds,
  @Transient
  override val appAction: NavigationJob? = null,
  override val pagingKey: String? = null
) : RNotification() {

  /**
   * Returns a new instance that carries over every other field, including appAction, and replaces
   * only pagingKey.
   */
  override fun withPagingKey(pagingKey: String?): RNotification {
    return NOWorkmanTaxPaymentRefundWithTaxRequestInsufficientFunds(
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
    // monthNumber is read as 1-based, so 3 maps to index 2; a value outside the array gives an
    // empty month instead of throwing.
    val months = context.resources.getStringArray(R.array.aMonth)
    return context.getString(
      R.string.notification_work_tax_payment_refund_with_tax_request_insufficient_funds,
      formatPrice(resource.requestedAmount),
      months.getOrElse(resource.monthNumber - 1) { "" },
      formatPrice(resource.amount)
    )
  }
}
