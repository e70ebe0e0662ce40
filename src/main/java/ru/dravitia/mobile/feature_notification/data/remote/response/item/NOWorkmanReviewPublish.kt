/*
 * Models a review-publish notification, decoded polymorphically under its serial name, with its
 * create and optional read dates parsed by DateTimeSerializer. Decoded instances have no
 * navigation action. The rendered message takes the workman's name from the typed resource.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.navigation.NavigationJob
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanReviewPublish

/**
 * Only readDate, appAction and pagingKey have defaults, so every other field must be present in
 * the payload for decoding to succeed.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanReviewPublish")
internal data class NOWorkmanReviewPublish(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanReviewPublish,
    // Not part of the payload; decoded notifications have no action
    @Transient override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * A caller receives a new instance with the key replaced, and all other fields stay the same.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * The message embeds the workman's name from the resource, so decoding fails if the resource
     * has no workman.
     */
    override fun buildMessage(context: Context): String {
        // getString formats the resource using the name as its single argument, and no other
        // resource field is read.
        return context.getString(R.string.notification_message_workman_review_publish, resource.workman.name)
    }
}
