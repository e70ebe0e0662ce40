/*
 * Serializable request body carrying a phone number and a code.
 */
package ru.dravitia.mobile.feature_auth.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class RLoginRequest(
    val phoneNumber: String,
    val code: String
)
