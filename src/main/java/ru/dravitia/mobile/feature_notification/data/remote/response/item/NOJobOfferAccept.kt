/*
 * Models one job-offer notification decoded from the server payload and turns it into localized
 * text. kotlinx.serialization picks this class when the payload's discriminator matches its serial
 * name. The navigation target is rebuilt from the decoded resource, and paging stamps a key onto a
 * copy.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOffer

/**
 * The escaped backslashes make the discriminator the literal text
 * App\Notifications\NOJobOfferAccept, which must match the payload exactly.
 */
@Serializable
@SerialName("App\\Notifications\\NOJobOfferAccept")
data class NOJobOfferAccept(
  override val id: String,
  val type: String,
  override val isRead: Boolean,
  @Serializable(with = DateTimeSerializer::class)
  override val createDate: Date,
  @Serializable(with = DateTimeSerializer::class)
  val readDate: Date? = null,
  val resourceClass: String,
  val resource: RNJobOffer,
  // Not part of the payload; opens the offer's job
  @Transient
  override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
  override val pagingKey: String? = null
) : RNotification() {
  /**
   * The job title fills the string resource's single placeholder.
   */
  override fun buildMessage(context: Context): String {
    return context.getString(R.string.notification_job_offer_accepted, resource.job.title)
  }

  /**
   * Copies every field, passing appAction through explicitly so the copy keeps the current target
   * instead of recomputing the default.
   */
  override fun withPagingKey(pagingKey: String?): RNotification {
    return NOJobOfferAccept(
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
