/*
 * Decodes a user record; absent name or phone fields become null.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data class RNUser(
    val id: Int,
    val name: String? = null,
    val phone: String? = null
)
