/*
 * Serializable request body holding only a refresh token string.
 */
package ru.dravitia.mobile.feature_auth.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class RRefreshRequest(
    val refreshToken: String,
)
