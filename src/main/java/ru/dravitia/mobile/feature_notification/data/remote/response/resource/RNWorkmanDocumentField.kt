/*
 * Decodes one document entry of a notification payload. Every property has a default, so a notice
 * that carries only some keys still decodes: key becomes empty, label and code null, type
 * Unsupported and expiringType ANY. The nested enums map each JSON value through @SerialName, and
 * Code holds the notice code strings as constants.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One document of a workman that a notification reports. The workman's expiring notice gives its
 * field key, as the documents form sends it (e.g. "passportDueDate"), and how soon it expires; the
 * expired notice its label and kind; an employer's notice its kind and the notice's code.
 */
@Serializable
data class RNWorkmanDocumentField(
    @SerialName("key") val key: String = "",
    @SerialName("expiringType") val expiringType: WorkmanDocumentExpiringType = WorkmanDocumentExpiringType.ANY,
    @SerialName("label") val label: String? = null,
    @SerialName("type") val type: DocumentType = DocumentType.Unsupported,
    @SerialName("code") val code: String? = null,
) {
    /** The kinds of document the expiry notices name. */
    @Serializable
    enum class DocumentType {
        /**
         * These serial names equal the constant names, so renaming a constant does not change what
         * decodes.
         */
        @SerialName("GOOD_CONDUCT") GOOD_CONDUCT,
        @SerialName("MEDICAL") MEDICAL,
        @SerialName("OSAGO") OSAGO,
        @SerialName("PASSPORT") PASSPORT,
        @SerialName("PASSPORT_REG") PASSPORT_REG,
        @SerialName("QSS_TEST") QSS_TEST,
        /**
         * The one constant whose Kotlin name differs from its JSON value; it is also the default
         * type.
         */
        @SerialName("UNSUPPORTED") Unsupported,
    }

    /** The codes of an employer's notice about a workman's document. */
    object Code {
        /**
         * The codes after this one name expiring notices, either generic or for one week, two
         * weeks, or one, three or six months.
         */
        const val EmployeeDocumentInfoExpired = "EMPLOYEE_DOCUMENT_INFO_EXPIRED"
        const val EmployeeDocumentInfoExpiring = "EMPLOYEE_DOCUMENT_INFO_EXPIRING"
        const val EmployeeDocumentInfoExpiring1Week = "EMPLOYEE_DOCUMENT_INFO_EXPIRING_1_WEEK"
        const val EmployeeDocumentInfoExpiring2Weeks = "EMPLOYEE_DOCUMENT_INFO_EXPIRING_2_WEEKS"
        const val EmployeeDocumentInfoExpiringMonth1 = "EMPLOYEE_DOCUMENT_INFO_EXPIRING_MONTH_1"
        const val EmployeeDocumentInfoExpiringMonth3 = "EMPLOYEE_DOCUMENT_INFO_EXPIRING_MONTH_3"
        const val EmployeeDocumentInfoExpiringMonth6 = "EMPLOYEE_DOCUMENT_INFO_EXPIRING_MONTH_6"
    }

    /**
     * ANY is the default when a payload has no expiringType.
     */
    @Serializable
    enum class WorkmanDocumentExpiringType {
        @SerialName("ANY") ANY,
        @SerialName("WEEK") WEEK,
        @SerialName("MONTH") MONTH,
        @SerialName("EXPIRED") EXPIRED,
        @SerialName("HALF") HALF,
        @SerialName("NEWLY") NEWLY,
        @SerialName("WEEK_2") WEEK_2,
    }
}
