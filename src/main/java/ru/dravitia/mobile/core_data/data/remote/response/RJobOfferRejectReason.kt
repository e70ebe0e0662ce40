/*
 * Decodes an id and title pair from a response.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as empty strings.
 */
@Serializable
data class RJobOfferRejectReason(
    val id: String = "",
    val title: String = "",
)
