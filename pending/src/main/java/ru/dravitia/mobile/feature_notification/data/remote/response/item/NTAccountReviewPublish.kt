package ru.dravitia.mobile.feature_notification.data.remote.response.item

import app.navigation.NavigationJob
import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNAccountReviewPublish

/**
 * The SerialName is the polymorphic discriminator from the server; it must stay identical or these
 * notifications will fail to decode.
 */
@Serializable
@SerialName("App\\Notifications\\NTAccountReviewPublish")
data class NTAccountReviewPublish(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNAccountReviewPublish,
    // Not part of the serialized form.
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Returns a copy; the receiver keeps its old pagingKey.
     */
    override fun withPagingKey(pagingKey: String?): RNotification =
        copy(pagingKey = pagingKey)

    override fun buildMessage(context: Context): String {
        // The account name is inserted into the localized pattern as-is.
        val accountName = resource.account.companyDetailsName
        return context.getString(R.string.notification_account_review_publish_pattern, accountName)
    }
}
