/*
 * Decodes one kind of server notification, about documents of an employee that have expired or
 * will soon expire, and renders it as display text. Deserialization fills the fields from JSON and
 * parses both dates with DateTimeSerializer. appAction is not read from JSON and keeps its null
 * default. withPagingKey returns a copy tagged for paging. buildMessage turns the resource's
 * document list into one line per document and joins the lines with newlines. The type string
 * appears only in fallback text.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.item

import android.content.Context
import app.navigation.NavigationJob
import formatting.FormatterUtil
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import ru.dravitia.mobile.feature_notification.R
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNEmployeeDocumentsExpiring
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.Code.EmployeeDocumentInfoExpired
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.Code.EmployeeDocumentInfoExpiring
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.Code.EmployeeDocumentInfoExpiring1Week
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.Code.EmployeeDocumentInfoExpiring2Weeks
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.Code.EmployeeDocumentInfoExpiringMonth1
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.Code.EmployeeDocumentInfoExpiringMonth3
import ru.dravitia.mobile.feature_notification.data.remote.response.resource.RNWorkmanDocumentField.Code.EmployeeDocumentInfoExpiringMonth6

@Serializable
@SerialName("App\\Notifications\\NOEmployeeDocumentExpiring")
internal data class NOEmployeeDocumentExpiring(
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
    val resource: RNEmployeeDocumentsExpiring,
    @Transient
    override val appAction: NavigationJob? = null,
    @SerialName("pagingKey")
    override val pagingKey: String? = null,
) : RNotification() {

    /**
     * Builds a new instance with the data class copy, so every other field, including appAction,
     * is carried over and the receiver stays unchanged.
     */
    override fun withPagingKey(pagingKey: String?): RNotification {
        return copy(pagingKey = pagingKey)
    }

    /**
     * Each document becomes one localized line chosen by its code, and the lines are joined with
     * "\n". For example, one Expired document and one Expiring1Week document give two lines with a
     * single newline between them.
     */
    override fun buildMessage(context: Context): String {
        // An empty document list maps to no lines, so the ifEmpty step below puts in one fallback
        // line with the literal "none" where a code would go.
        return resource.documents
            .map {
                // The document type name is formatted once per document and becomes the first
                // format argument of whichever pattern matches.
                val typeRes = FormatterUtil.documentTypeName(context, it.type)

                // Each of the seven listed codes picks its own string pattern. All seven receive
                // the same arguments: the type name, then resource.workman.workmanName as both the
                // second and third argument.
                when (it.code) {
                    EmployeeDocumentInfoExpired -> context.getString(
                        R.string.employee_document_info_pattern_expired,
                        typeRes,
                        resource.workman.workmanName,
                        resource.workman.workmanName,
                    )

                    EmployeeDocumentInfoExpiring -> context.getString(
                        R.string.employee_document_info_pattern_expiring,
                        typeRes,
                        resource.workman.workmanName,
                        resource.workman.workmanName,
                    )

                    EmployeeDocumentInfoExpiring1Week -> context.getString(
                        R.string.employee_document_info_pattern_expiring_1_week,
                        typeRes,
                        resource.workman.workmanName,
                        resource.workman.workmanName,
                    )

                    EmployeeDocumentInfoExpiring2Weeks -> context.getString(
                        R.string.employee_document_info_pattern_expiring_2_weeks,
                        typeRes,
                        resource.workman.workmanName,
                        resource.workman.workmanName,
                    )

                    EmployeeDocumentInfoExpiringMonth1 -> context.getString(
                        R.string.employee_document_info_pattern_expiring_month1,
                        typeRes,
                        resource.workman.workmanName,
                        resource.workman.workmanName,
                    )

                    EmployeeDocumentInfoExpiringMonth3 -> context.getString(
                        R.string.employee_document_info_pattern_expiring_month3,
                        typeRes,
                        resource.workman.workmanName,
                        resource.workman.workmanName,
                    )

                    EmployeeDocumentInfoExpiringMonth6 -> context.getString(
                        R.string.employee_document_info_pattern_expiring_month6,
                        typeRes,
                        resource.workman.workmanName,
                        resource.workman.workmanName,
                    )

                    else -> {
                        // A code outside the seven listed still produces a line. The generic text
                        // is built from the notification's type and the raw code, so the document
                        // is not dropped from the message.
                        context.getString(R.string.employee_document_info_unknown, type, it.code)
                    }
                }
            }
            .ifEmpty { listOf(context.getString(R.string.employee_document_info_unknown, type, "none")) }
            .joinToString("\n")
    }
}
