/*
 * Models a server notification reporting that an employee's documents have expired or will expire
 * within one to six months. kotlinx.serialization decodes it by its serial name, and appAction is
 * @Transient, so decoding always leaves it null. buildMessage turns each document in the resource
 * into one localized line and joins the lines into a single text. withPagingKey returns a copy
 * that differs only in pagingKey, since every property is a val. equals, hashCode and toString are
 * written by hand over the same nine constructor properties, so instances behave like a data
 * class.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import documents.DocumentNames
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.navigation.NavigationJob
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNEmployeeDocumentsExpired
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField

/**
 * The escaped backslashes make the serial name App\Notifications\NOEmployeeDocumentExpired with
 * single backslashes, and this is the type name the payload must carry for this class to be
 * chosen.
 */
@Serializable
@SerialName("App\\Notifications\\NOEmployeeDocumentExpired")
class NOEmployeeDocumentExpired(
    override val id: String,
    val type: String,
    // Private so that no JVM getters clash with the overridden accessors below
    override val isRead: Boolean,
    @Serializable(with = DateTimeSerializer::class)
    override val createDate: Date,
    @Serializable(with = DateTimeSerializer::class)
    val readDate: Date? = null,
    val resourceClass: String,
    val resource: RNEmployeeDocumentsExpired,
    // Not part of the payload
    @Transient
    override val appAction: NavigationJob? = null,
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Every property is passed on explicitly, so appAction, which decoding never fills, survives
     * the copy; a new property with a default value would silently reset if it were left out here.
     */
    override fun withPagingKey(key: String?): RNotification = NOEmployeeDocumentExpired(
        id = id,
        type = type,
        isRead = isRead,
        createDate = createDate,
        readDate = readDate,
        resourceClass = resourceClass,
        resource = resource,
        appAction = appAction,
        pagingKey = key
    )

    /**
     * Produces one line per entry in resource.documents, in list order, joined with "\n". For
     * example, one EXPIRED document and one EXPIRED_ONE_MONTH document give two lines separated by
     * a single newline.
     */
    override fun buildMessage(context: Context) =
        resource.documents
            .map { field ->
                val alias = DocumentNames.resolve(context, field.name)
                // Each known expiry type has its own string resource that takes the resolved
                // document name and then the workman name. Any other value falls to else, which
                // formats the notification type and the raw field.type instead, so that line names
                // neither the document nor the workman.
                when (field.type) {
                    RNWorkmanDocumentField.ExpiredType.EXPIRED -> context.getString(
                        R.string.notification_message_document_expired,
                        alias,
                        resource.workman.workmanName,
                    )

                    RNWorkmanDocumentField.ExpiredType.EXPIRED_ONE_MONTH -> context.getString(
                        R.string.notification_message_document_will_expired_in_one_month,
                        alias,
                        resource.workman.workmanName,
                    )

                    RNWorkmanDocumentField.ExpiredType.EXPIRED_TWO_MONTH -> context.getString(
                        R.string.notification_message_document_will_expired_in_two_month,
                        alias,
                        resource.workman.workmanName,
                    )

                    RNWorkmanDocumentField.ExpiredType.EXPIRED_THREE_MONTH -> context.getString(
                        R.string.notification_message_document_will_expired_in_three_month,
                        alias,
                        resource.workman.workmanName,
                    )

                    RNWorkmanDocumentField.ExpiredType.EXPIRED_FOUR_MONTH -> context.getString(
                        R.string.notification_message_document_will_expired_in_four_month,
                        alias,
                        resource.workman.workmanName,
                    )

                    RNWorkmanDocumentField.ExpiredType.EXPIRED_FIVE_MONTH -> context.getString(
                        R.string.notification_message_document_will_expired_in_five_month,
                        alias,
                        resource.workman.workmanName,
                    )

                    RNWorkmanDocumentField.ExpiredType.EXPIRED_SIX_MONTH -> context.getString(
                        R.string.notification_message_document_will_expired_in_six_month,
                        alias,
                        resource.workman.workmanName,
                    )

                    else -> context.getString(
                        R.string.notification_message_unknown_document_expired,
                        type,
                        field.type,
                    )
                }
            }
            .ifEmpty {
                // With no documents, map yields an empty list and the joined message would be
                // empty. This substitutes one unknown-document line that uses the literal "none"
                // in place of a field type.
                listOf(
                    context.getString(
                        R.string.notification_message_unknown_document_expired,
                        type,
                        "none",
                    )
                )
            }
            .joinToString("\n")

    /**
     * Folds the same nine properties that equals compares, multiplying by 31 at each step, with
     * null properties adding 0. Equal objects therefore hash alike, so a property added to equals
     * must be added here too.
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
     * Checks identity first, then the exact class, and then compares each property with ==,
     * stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NOEmployeeDocumentExpired) return false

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
     * Lists every property, and resource is shown through its own toString.
     */
    override fun toString(): String {
        return "NOEmployeeDocumentExpired(id=$id, type=$type, isRead=$isRead, createDate=$createDate, readDate=$readDate, resourceClass=$resourceClass, resource=$resource, appAction=$appAction, pagingKey=$pagingKey)"
    }
}
