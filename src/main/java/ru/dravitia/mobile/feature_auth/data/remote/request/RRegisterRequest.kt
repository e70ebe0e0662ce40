/*
 * Serializable request body for registration, carrying a name, phone number and code.
 */
package ru.dravitia.mobile.feature_auth.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On the wire, regSource is named registrationSource and regContext is named contextUuid; they
 * default to ANDROID and null.
 */
@Serializable
data class RRegisterRequest(
    val name: String,
    val phoneNumber: String,
    val code: String,
    @SerialName("registrationSource")
    val regSource: String = "ANDROID",
    @SerialName("contextUuid")
    val regContext: String? = null
)
