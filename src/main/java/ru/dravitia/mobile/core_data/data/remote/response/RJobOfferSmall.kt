package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * No field has a default, so all three must be present to decode.
 */
@Serializable
/**
 * Краткая информация по предложению по работе
 */
data class RJobOfferSmall(
    val id: Int,
    val state: RJobOfferState,
    val offerPrice: Float,
)
