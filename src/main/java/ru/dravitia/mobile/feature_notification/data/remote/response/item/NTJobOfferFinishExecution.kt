/*
 * Models the notification that execution of a job offer has finished, selected during polymorphic
 * decoding by its SerialName. Both dates are parsed by DateTimeSerializer. The job title from
 * resource feeds the display text and the job id feeds navigation, both read through the
 * RNotification members this class overrides. withPagingKey returns a modified copy instead of
 * mutating the item.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOffer
import java.util.Date

/**
 * readDate may be absent in the payload and then defaults to null.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobOfferFinishExecution")
data class NTJobOfferFinishExecution(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(DateTimeSerializer::class) override val createDate: Date,
    @Serializable(DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobOffer,
    // Not serialized; always derived from the job offer.
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),
    override val pagingKey: String? = null
) : RNotification() {

  /**
   * Resolves the finish-execution string against the given Context, inserting the job title as its
   * format argument, so the wording comes from the app resources rather than the payload.
   */
  override fun buildMessage(context: Context): String =
      context.getString(R.string.notification_job_offer_finish_execution, resource.job.title)

  /**
   * Only pagingKey is replaced. Because copy reuses the existing appAction instead of deriving it
   * again from resource, navigation stays the same as in the decoded item.
   */
  override fun withPagingKey(pagingKey: String?): RNotification {
    return this.copy(pagingKey = pagingKey)
  }
}
