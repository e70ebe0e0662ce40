/*
 * Review state; decoding fails if id or title is missing.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RAccountReviewState(
    val id: String,
    val title: String,
) {

    /**
     * Shows both fields in data-class style.
     */
    override fun toString(): String {
        return "RAccountReviewState(id=$id, title=$title)"
    }
}
