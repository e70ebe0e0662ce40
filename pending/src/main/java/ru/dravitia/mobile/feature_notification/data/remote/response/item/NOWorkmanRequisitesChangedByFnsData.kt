package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.navigation.NavigationJob
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanRequisitesChangedByFnsData

/**
 * Decoded polymorphically by the serial name, which must match the class string sent in the
 * payload exactly; the doubled backslashes give single ones in the actual name.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanRequisitesChangedByFnsData")
internal data class NOWorkmanRequisitesChangedByFnsData(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class) override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class) val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanRequisitesChangedByFnsData,
    // Not part of the payload; decoded notifications always get this action
    @Transient override val appAction: NavigationJob? = NavigationJob.NavigateProfileWorkman,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Returns a copy, so this instance keeps its old paging key and its action.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * The text is fixed and uses no field of the resource.
     */
    override fun buildMessage(context: Context): String {
        return context.getString(R.string.notification_message_access_denied)
    }
}
