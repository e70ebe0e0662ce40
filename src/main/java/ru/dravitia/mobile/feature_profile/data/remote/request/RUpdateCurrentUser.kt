/*
 * Serializable request body carrying the current user's profile changes, with JSON keys equal to
 * the property names.
 */
package ru.dravitia.mobile.feature_profile.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.BooleanIntSerializer

/**
 * Name and both notification flags are required; the flags use BooleanIntSerializer rather than
 * the default boolean encoding.
 */
@Serializable
data class RUpdateCurrentUser(
    @SerialName("name") val name: String,
    @SerialName("cityId") val cityId: Int?,
    @SerialName("email") val email: String?,
    @Serializable(BooleanIntSerializer::class)
    @SerialName("emailNotifications") val emailNotifications: Boolean,
    @Serializable(BooleanIntSerializer::class)
    @SerialName("smsNotifications") val smsNotifications: Boolean,
)
