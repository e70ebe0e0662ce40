package ru.dravitia.mobile.feature_profile.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Bound payment card.
 *
 * @property pan Card number.
 * @property cardId Card identifier.
 */
@Serializable
data class RBindedCard(
    val pan: String,
    val cardId: Int,
)
