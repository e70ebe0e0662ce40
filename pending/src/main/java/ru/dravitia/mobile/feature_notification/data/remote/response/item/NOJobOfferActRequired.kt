package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOfferActRequired

/**
 * Decoded when the payload's type discriminator equals this serial name. appAction is transient,
 * so each decode derives it from resource.job.id and never reads it from JSON.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobOfferActRequired")
data class NOJobOfferActRequired(
  override val id: String,
  val type: String,
  override val isRead: Boolean,
  @Serializable(with = DateTimeSerializer::class)
  override val createDate: Date,
  @Serializable(with = DateTimeSerializer::class)
  val readDate: Date? = null,
  val resourceClass: String,
  val resource: RNJobOfferActRequired,
  // Not part of the payload; opens the offer's job
  @Transient
  override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
  override val pagingKey: String? = null
) : RNotification() {
  /**
   * The argument order must match the string's placeholders: the account name first, then the job
   * title.
   */
  override fun buildMessage(context: Context): String {
    return context.getString(
      R.string.notification_job_offer_act_required,
      resource.account.companyDetailsName,
      resource.job.title
    )
  }

  /**
   * Rebuilds the notification with only pagingKey changed and keeps the existing appAction.
   */
  override fun withPagingKey(pagingKey: String?): RNotification {
    return NOJobOfferActRequired(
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
}
