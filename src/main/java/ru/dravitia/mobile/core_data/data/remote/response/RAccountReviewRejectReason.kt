/*
 * Reject reason whose id and title may both be absent from the payload.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RAccountReviewRejectReason(
    val id: String = "",
    val title: String = "",
) {

    /**
     * Same layout as the generated data-class string.
     */
    override fun toString(): String {
        return "RAccountReviewRejectReason(id=$id, title=$title)"
    }
}
