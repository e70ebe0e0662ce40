/*
 * Serializable referrer data; inviteKey is null when the field is missing.
 */
package ru.dravitia.mobile.core_data.data.local

import kotlinx.serialization.Serializable

@Serializable
data class ReferrerOptions(
    val inviteKey: String? = null
)
