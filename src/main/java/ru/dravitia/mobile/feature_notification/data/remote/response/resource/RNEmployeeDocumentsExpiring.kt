/*
 * Same shape as the expired-documents resource: one required workman plus that workman's document
 * fields.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent documents key gives an empty list; an absent workman key throws during decoding.
 */
@Serializable
data class RNEmployeeDocumentsExpiring(
    @SerialName("documents") val documents: List<RNWorkmanDocumentField> = emptyList(),
    @SerialName("workman") val workman: RNWorkman
) : BaseNotificationResource()
