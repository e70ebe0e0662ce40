/*
 * Serializable token response from the auth API.
 */
package ru.dravitia.mobile.feature_auth.data.remote.response

import kotlinx.serialization.Serializable

/**
 * accessToken and expiresIn are required; tokenType and refreshToken fall back to null when
 * absent.
 */
@Serializable
data class RAuthJwt(
    val accessToken: String,
    val tokenType: String? = null,
    val expiresIn: Long,
    val refreshToken: String? = null
)
