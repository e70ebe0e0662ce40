package ru.dravitia.mobile.feature_profile.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Card-binding link.
 *
 * @property bindUrl URL of the card-binding flow.
 */
@Serializable
data class RCardBindLink(
    val bindUrl: String,
)
