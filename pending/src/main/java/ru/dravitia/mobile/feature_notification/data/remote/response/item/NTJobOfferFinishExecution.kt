package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOffer
import java.util.Date

/**
 * JvmName getters avoid clashes with the RNotification methods of the same JVM names. readDate may
 * be absent in the payload and then defaults to null.
 */
@Serializable
data class NTJobOfferFinishExecution(
    val id: String,
    val type: String,
    @get:JvmName("isReadValue") val isRead: Boolean,
    @get:JvmName("createDateValue") @Serializable(DateTimeSerializer::class) val createDate: Date,
    @Serializable(DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobOffer,
    // Not serialized; always derived from the job offer.
    @Transient @get:JvmName("appActionValue") val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    val pagingKey: String? = null
) : RNotification() {

  override fun getNotificationId(): String = id

  override fun getCreateDate(): Date = createDate

  override fun getAppAction(): NavigationJob? = appAction

  override fun isRead(): Boolean = isRead

  /**
   * Needs resource.job, which is non-null here, to fill the string's placeholder.
   */
  override fun buildMessage(context: Context): String =
      context.getString(R.string.notification_job_offer_finish_execution, resource.job.name)

  /**
   * Null until withPagingKey attaches a key, since the payload never needs to carry one.
   */
  override fun getBaseUrl(): String? = pagingKey

  /**
   * copy() keeps every other field, including the appAction already derived, and leaves this
   * instance unchanged.
   */
  override fun withPagingKey(pagingKey: String?): RNotification {
    return this.copy(pagingKey = pagingKey)
  }
}
