/*
 * Decodes a notification payload pairing one workman object with a list of their document fields.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing documents key decodes as an empty list, but a missing workman key makes decoding fail.
 */
@Serializable
data class RNEmployeeDocumentsExpired(
    @SerialName("documents") val documents: List<RNWorkmanDocumentField> = emptyList(),
    @SerialName("workman") val workman: RNWorkman,
) : BaseNotificationResource()
