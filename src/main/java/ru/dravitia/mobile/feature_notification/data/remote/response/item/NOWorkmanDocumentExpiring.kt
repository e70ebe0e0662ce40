/*
 * Holds a server notification that one or more of a workman's documents are expiring, and turns it
 * into display text. After kotlinx.serialization decodes the payload, the paging layer can call
 * withPagingKey to attach a key, and the UI calls buildMessage with a Context to get one localized
 * line per document.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import document.DocumentFieldUtils
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.WorkmanDocumentExpiringType
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentsExpiring

/**
 * The serial name is the value kotlinx.serialization matches when it decodes this class
 * polymorphically, so it must equal the class string the server sends, backslashes included.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanDocumentExpiring")
data class NOWorkmanDocumentExpiring(
    override val id: String,
    val type: String,
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNWorkmanDocumentsExpiring,
    // Never read from or written to the payload
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Rebuilds the notification with every field unchanged except pagingKey, so it works like
     * copy(pagingKey = ...). The arguments are positional and must follow the constructor's order.
     * appAction is carried over even though it is never serialized.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return NOWorkmanDocumentExpiring(
            id,
            type,
            isRead,
            createDate,
            readDate,
            resourceClass,
            resource,
            appAction,
            pagingKey,
        )
    }

    override fun buildMessage(context: Context): String {
        // Each document entry becomes one line: its key is turned into a field name, and its
        // expiringType selects which string resource wraps that name.
        val messages = resource.documents.map { field ->
            val fieldName = DocumentFieldUtils.getFieldName(context, field.key)

            when (field.expiringType) {
                WorkmanDocumentExpiringType.ANY -> {
                    context.getString(R.string.rnotification_workman_docment_expring_any, fieldName)
                }
                WorkmanDocumentExpiringType.WEEK -> {
                    context.getString(R.string.rnotification_workman_docment_expring_week, fieldName)
                }
                WorkmanDocumentExpiringType.MONTH -> {
                    context.getString(R.string.rnotification_workman_docment_expring_month, fieldName)
                }
                WorkmanDocumentExpiringType.EXPIRED -> {
                    context.getString(R.string.rnotification_workman_docment_expring_expired, fieldName)
                }
                WorkmanDocumentExpiringType.HALF -> {
                    context.getString(R.string.rnotification_workman_docment_expring_half, fieldName)
                }
                WorkmanDocumentExpiringType.NEWLY -> {
                    context.getString(R.string.rnotification_workman_docment_expring_newly, fieldName)
                }
                WorkmanDocumentExpiringType.WEEK_2 -> {
                    context.getString(R.string.rnotification_workman_docment_expring_week_2, fieldName)
                }
                else -> {
                    // For any other expiringType there is no field-specific text, so the line
                    // shows the notification type and the raw expiringType value instead.
                    context.getString(R.string.rnotification_workman_docments_expiring, type, field.expiringType)
                }
            }
        }.ifEmpty { listOf(context.getString(R.string.rnotification_workman_docments_expiring, type, "none")) }

        // Lines are joined with newlines, so a WEEK document and an EXPIRED document give a
        // two-line message. An empty documents list gives the single fallback line built with
        // "none".
        return messages.joinToString("\n")
    }
}
