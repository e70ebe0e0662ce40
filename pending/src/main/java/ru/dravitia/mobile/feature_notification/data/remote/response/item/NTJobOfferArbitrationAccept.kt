package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobOfferArbitration

/**
 * Decoding picks this class only when the payload's type name equals this string exactly, with the
 * doubled backslashes read as single ones.
 */
@Serializable
@SerialName("App\\Notifications\\NTJobOfferArbitrationAccept")
data class NTJobOfferArbitrationAccept(

    @SerialName("id")
    override val id: String,

    @SerialName("type")
    val type: String,

    @SerialName("isRead")
    override val isRead: Boolean,

    @Serializable(DateTimeSerializer::class)
    @SerialName("createDate")
    override val createDate: Date,

    @Serializable(DateTimeSerializer::class)
    @SerialName("readDate")
    val readDate: Date? = null,

    @SerialName("resourceClass")
    val resourceClass: String,

    @SerialName("resource")
    private val resource: RNJobOfferArbitration,

    // Not part of the payload; derived from the resource
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.job.id),

    @SerialName("pagingKey")
    override val pagingKey: String? = null

) : RNotification() {

    /**
     * The text names the job by its id, the same id appAction navigates to.
     */
    override fun buildMessage(context: Context): String =
        context.getString(R.string.notification_job_offer_arbitration_accept, resource.job.id)

    /**
     * Only pagingKey is replaced; every other value, including appAction, carries over as is.
     */
    override fun withPagingKey(key: String?): RNotification {
        // A field added to the constructor has to be listed here too. Otherwise this paged copy
        // silently takes the default value, and for appAction that means a rebuild from resource.
        return NTJobOfferArbitrationAccept(
            id = id,
            type = type,
            isRead = isRead,
            createDate = createDate,
            resourceClass = resourceClass,
            resource = resource,
            readDate = readDate,
            appAction = appAction,
            pagingKey = key
        )
    }
}
