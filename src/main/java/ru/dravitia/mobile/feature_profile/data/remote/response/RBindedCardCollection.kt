package ru.dravitia.mobile.feature_profile.data.remote.response

import kotlinx.serialization.Serializable

/**
 * List of bound cards.
 *
 * @property items List of bound cards. Defaults to empty.
 */
@Serializable
data class RBindedCardCollection(
    val items: List<RBindedCard> = emptyList(),
)
