package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One field of a workman's documents that a notification reports: its key, as the documents form
 * sends it (e.g. "passportDueDate"), and how soon it expires.
 */
@Serializable
data class RNWorkmanDocumentField(
    @SerialName("key") val key: String,
    @SerialName("expiringType") val expiringType: WorkmanDocumentExpiringType,
) {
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
