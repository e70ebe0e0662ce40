/*
 * Models the notification sent when a job offer is created. kotlinx.serialization picks this
 * RNotification subclass from a polymorphic payload by its SerialName string. Both dates pass
 * through DateTimeSerializer. The job title from resource fills the displayed message, and paging
 * keys are attached by returning a copy, so the decoded instance itself never changes.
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
 * The appAction default is recomputed from
 * resource.job.id on every decode.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobOfferCreate")
data class NTJobOfferCreate(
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
   * The job title is passed as the one format argument to the string resource, so the text follows
   * the resources of the given Context, such as its locale.
   */
  override fun buildMessage(context: Context): String = context.getString(R.string.notification_job_offer_create, resource.job.title)

  /**
   * A data class copy passes the current field values rather than re-running the defaults, so
   * appAction and every other field keep their values and only pagingKey changes.
   */
  override fun withPagingKey(pagingKey: String?): RNotification =
      this.copy(pagingKey = pagingKey)
}
