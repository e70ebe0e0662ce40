/*
 * Models another notification type decoded from JSON, where the polymorphic serial name picks this
 * class. Its message uses a single amount. The appAction field is transient, so decoding never
 * fills it and it stays null unless set in code. The paging layer calls withPagingKey.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanTaxPaymentRefundWithTaxRequestWithoutDocuments

@Serializable
@SerialName("App\\Notifications\\NOWorkmanTaxPaymentRefundWithTaxRequestWithoutDocuments")
data class NOWorkmanTaxPaymentRefundWithTaxRequestWithoutDocuments(
  override val id: String,
  val type: String,
  override val isRead: Boolean,
  @Serializable(DateTimeSerializer::class)
  override val createDate: Date,
  @Serializable(DateTimeSerializer::class)
  val readDate: Date? = null,
  val resourceClass: String,
  val resource: RNWorkmanTaxPaymentRefundWithTaxRequestWithoutDocuments,
  @Transient
  override val appAction: NavigationJob? = null,
  override val pagingKey: String? = null
) : RNotification() {

  /**
   * Builds a fresh instance with all other fields unchanged and only pagingKey replaced.
   */
  override fun withPagingKey(pagingKey: String?): RNotification {
    return NOWorkmanTaxPaymentRefundWithTaxRequestWithoutDocuments(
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

  /**
   * The template takes one argument, the resource amount passed through formatPrice; there is no
   * month or requested amount here.
   */
  override fun buildMessage(context: Context): String {
    return context.getString(
      R.string.notification_work_tax_payment_refund_with_tax_request_without_documents,
      formatPrice(resource.amount)
    )
  }
}
