/*
 * A catalog service; both id and name are required when decoding.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RService(
    val id: Int,
    val name: String,
)
