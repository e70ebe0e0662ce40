/*
 * Holds one notification about a published workman review, decoded under its serial name with both
 * dates read through DateTimeSerializer. appAction is transient and null, so this notification
 * never carries a navigation target. Its message is a fixed localized string that does not read
 * the resource.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanReviewPublish

@Serializable
@SerialName("App\\Notifications\\NTWorkmanReviewPublish")
data class NTWorkmanReviewPublish(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanReviewPublish,
    // Not part of the payload; this notification has no action
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Returns a new instance that differs only in pagingKey; this instance is left unchanged.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = copy(pagingKey = pagingKey)

    /**
     * Passes no format arguments, so every instance produces the same text whatever its resource
     * holds.
     */
    override fun buildMessage(context: Context): String = context.getString(
        R.string.notification_workman_review_publish,
    )
}
