package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNAccountAccept
import java.util.Date

/**
 * The serial name is the polymorphic type key and must match the payload exactly; in Kotlin source
 * each doubled backslash is one backslash.
 */
@Serializable
@SerialName("App\\Notifications\\NOAccountAccept")
data class NOAccountAccept(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNAccountAccept,
    // Not part of the payload; set only on the client side.
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * This returns a new instance and leaves the receiver as it was. Every other field, including
     * the transient appAction, is carried over.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    override fun buildMessage(context: Context): String {
        return context.getString(2131886340)
    }

    /**
     * Both appAction and pagingKey are compared. Two copies of the same notification are therefore
     * unequal once their paging keys or actions differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NOAccountAccept) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (isRead != other.isRead) return false
        if (createDate != other.createDate) return false
        if (readDate != other.readDate) return false
        if (resourceClass != other.resourceClass) return false
        if (resource != other.resource) return false
        if (appAction != other.appAction) return false
        if (pagingKey != other.pagingKey) return false

        return true
    }

    /**
     * The fields here must stay the same as in equals. Null values add zero, and each step
     * multiplies the running result by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + isRead.hashCode()
        result = 31 * result + createDate.hashCode()
        result = 31 * result + (readDate?.hashCode() ?: 0)
        result = 31 * result + resourceClass.hashCode()
        result = 31 * result + resource.hashCode()
        result = 31 * result + (appAction?.hashCode() ?: 0)
        result = 31 * result + (pagingKey?.hashCode() ?: 0)
        return result
    }

    /**
     * This spells out private fields too, so it gives the same text as a generated data class
     * toString.
     */
    override fun toString(): String {
        return "NOAccountAccept(id=$id, type=$type, isRead=$isRead, createDate=$createDate, " +
            "readDate=$readDate, resourceClass=$resourceClass, resource=$resource, " +
            "appAction=$appAction, pagingKey=$pagingKey)"
    }
}
