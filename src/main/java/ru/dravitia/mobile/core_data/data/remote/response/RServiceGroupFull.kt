package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * A service group with every service in it, as the catalog returns it.
 */
@Serializable
data class RServiceGroupFull(
    val id: Int,
    val name: String,
    val services: List<RService> = emptyList(),
)
