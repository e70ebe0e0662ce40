package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Both flags default to true only when built locally through the no-argument constructor.
 */
@Serializable
data class RNotificationsSettings(
    val email: Boolean,
    val sms: Boolean
) {
    // Both fields are required when decoding; this constructor only builds the local default
    constructor() : this(true, true)
}
