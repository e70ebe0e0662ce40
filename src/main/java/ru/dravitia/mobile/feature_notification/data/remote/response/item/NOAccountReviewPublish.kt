/*
 * Models one decoded notification that an account review was published, and renders it as text
 * from the nested account's companyDetailsName. Decoding picks this subtype by its @SerialName
 * string, and both dates pass through DateTimeSerializer. The paging key is set later through
 * withPagingKey.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNAccountReviewPublish

@Serializable
@SerialName("App\\Notifications\\NOAccountReviewPublish")
data class NOAccountReviewPublish(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNAccountReviewPublish,
    // Not part of the payload; always null after decoding
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Unlike the rejection message, this one has no fallback. Whatever companyDetailsName holds,
     * even a blank value, goes into the template as it is.
     */
    override fun buildMessage(context: Context): String = context.getString(
        R.string.notification_account_review_published,
        resource.account.companyDetailsName
    )

    /**
     * Builds a copy with only pagingKey replaced. It keeps appAction and every payload field from
     * this instance.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = copy(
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
