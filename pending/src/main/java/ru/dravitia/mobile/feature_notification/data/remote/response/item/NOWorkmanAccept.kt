package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanAccept

/**
 * Уведомление Отметка принятия сотрудником
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanAccept")
data class NOWorkmanAccept(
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
    val resource: RNWorkmanAccept,
    @Transient
    override val appAction: NavigationJob? = null,
    @SerialName("pagingKey")
    override val pagingKey: String? = null
) : RNotification(){

    /**
     * Returns a copy with only the paging key replaced; every other field, including the transient
     * appAction, is carried over unchanged.
     */
    override fun withPagingKey(pagingKey: String?): RNotification  = copy(
        pagingKey = pagingKey
    )

    /**
     * The message is fixed text and does not depend on the resource payload.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(R.string.feature_notification_notification_workman_accept)
    }
}
