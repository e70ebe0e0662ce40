/*
 * Holds one job-rejection notification that kotlinx.serialization decodes under the serial name
 * below, with both dates read through DateTimeSerializer. The navigation action is not read from
 * the payload; it is built when the object is constructed, from the id of the decoded resource.
 * withPagingKey and buildMessage read this state and never change it.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNJobReject

@Serializable
@SerialName("App\\Notifications\\NTJobReject")
data class NTJobReject(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNJobReject,
    // Built from the resource, not read from or written to the payload
    @Transient
    override val appAction: NavigationJob? = NavigationJob.NavigateJob(resource.id),
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Returns a new instance that differs only in pagingKey, since copy passes every other current
     * value, appAction included, instead of rebuilding it.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = copy(pagingKey = pagingKey)

    /**
     * Fills the three placeholders with the job title, reason title and comment; blank or
     * whitespace-only values become the hyphen string, so no placeholder is left empty.
     */
    override fun buildMessage(context: Context): String = context.getString(
        R.string.notification_workman_job_reject,
        resource.title,
        resource.rejectReason.title.ifBlank { context.getString(R.string.hyphen_symbol) },
        resource.rejectComment.ifBlank { context.getString(R.string.hyphen_symbol) },
    )
}
