/*
 * Models the notification tagged "App\\Notifications\\NOWorkmanDocumentExpired", decoded from the
 * same field set as the accept item but with an RNWorkmanDocumentsExpired resource. buildMessage
 * turns each listed document into one localized line, then joins the lines. Each line's string is
 * chosen by the document's type and filled with text from describe. appAction is Transient and
 * stays null after decoding.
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
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentsExpired
import text.describe

/**
 * The class-level SerialName is the discriminator value that selects this type when an
 * RNotification is decoded polymorphically.
 */
@Serializable
@SerialName("App\\Notifications\\NOWorkmanDocumentExpired")
data class NOWorkmanDocumentExpired(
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
    val resource: RNWorkmanDocumentsExpired,
    @Transient
    override val appAction: NavigationJob? = null,
    @SerialName("pagingKey")
    override val pagingKey: String? = null
) : RNotification() {

    /**
     * Returns a new copy with only pagingKey changed, keeping resource, dates and read state.
     */
    override fun withPagingKey(pagingKey: String?): RNotification = copy(
        pagingKey = pagingKey
    )

    override fun buildMessage(context: Context): String {
        // Documents are mapped in their listed order, one string each; a MEDICAL entry followed by
        // a PASSPORT entry gives two lines, medical first.
        val expiredList = resource.documents
            .map { notification ->
            val resourceLabel = describe(context, notification.label)

            // Each known type has its own string resource, which takes the described label as its
            // single argument.
            when (notification.type) {
                RNWorkmanDocumentField.DocumentType.GOOD_CONDUCT ->
                    context.getString(R.string.feature_notification_notification_workman_docs_expired_gbr, resourceLabel)

                RNWorkmanDocumentField.DocumentType.MEDICAL ->
                    context.getString(R.string.feature_notification_notification_workman_docs_expired_med, resourceLabel)

                RNWorkmanDocumentField.DocumentType.OSAGO ->
                    context.getString(R.string.feature_notification_notification_workman_docs_expired_osago, resourceLabel)

                RNWorkmanDocumentField.DocumentType.PASSPORT ->
                    context.getString(R.string.feature_notification_notification_workman_docs_expired_passport, resourceLabel)
                RNWorkmanDocumentField.DocumentType.PASSPORT_REG ->
                    context.getString(R.string.feature_notification_notification_workman_docs_expired_passportreg, resourceLabel)

                RNWorkmanDocumentField.DocumentType.QSS_TEST ->
                    context.getString(R.string.feature_notification_notification_workman_docs_expired_qss_test, resourceLabel)

                // An unsupported document type falls back to the unknown template, filled with
                // this notification's own type field and the document type instead of the label.
                RNWorkmanDocumentField.DocumentType.Unsupported ->
                    context.getString(R.string.feature_notification_notification_workman_docs_expired_unknown, type, notification.type)
            }
        }.ifEmpty {
            // With no documents, the unknown template is used once with "none" as its second
            // argument, so the message is never empty.
            listOf(context.getString(R.string.feature_notification_notification_workman_docs_expired_unknown, type, "none"))
        }

        // Lines are joined with newlines and no trailing separator, so a single document yields
        // just its own line.
        return expiredList.joinToString(separator = "\n")
    }
}
