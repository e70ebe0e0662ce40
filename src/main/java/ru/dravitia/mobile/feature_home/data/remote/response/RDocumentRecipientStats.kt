package ru.dravitia.mobile.feature_home.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Every count is required in the payload, so a missing key fails decoding.
 */
@Serializable
data class RDocumentRecipientStats(
    val incoming: Int,
    val received: Int,
    val signed: Int,
    val canceled: Int,
    val rejected: Int,
) {
    // Preset counts; all fields stay required when deserializing.
    constructor() : this(1, 2, 5, 0, 6)
}
