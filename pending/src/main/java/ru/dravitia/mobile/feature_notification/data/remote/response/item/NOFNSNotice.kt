package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.navigation.NavigationJob
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNFNSNotice

/**
 * The serial name acts as the polymorphic discriminator and must match the server's class string
 * exactly. The field appAction is excluded from serialization and is null after decoding.
 */
@Serializable
@SerialName("App\\Notifications\\NOFNSNotice")
internal data class NOFNSNotice(
    @SerialName("id")
    override val id: String,
    @SerialName("type")
    val type: String,
    @SerialName("isRead")
    override val isRead: Boolean,
    @SerialName("createDate")
    @Serializable(DateTimeSerializer::class)
    override val createDate: Date,
    @SerialName("readDate")
    @Serializable(DateTimeSerializer::class)
    val readDate: Date? = null,
    @SerialName("resourceClass")
    val resourceClass: String,
    @SerialName("resource")
    val resource: RNFNSNotice,
    @Transient
    override val appAction: NavigationJob? = null,
    @SerialName("pagingKey")
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * The copy keeps all other fields and replaces only the paging key.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * The title and text of the resource fill the pattern in that order, so the pattern resource
     * must take two arguments.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(
            R.string.fns_notice_pattern_message,
            resource.title,
            resource.text,
        )
    }
}
