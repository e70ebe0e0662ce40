/*
 * Serializable reject reason whose id and title may both be absent from the payload.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanReviewRejectReason(
    val id: String = "",
    val title: String = ""
)
