/*
 * Serializable latitude and longitude pair, both required, giving a job's position.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobCoordinates(
    val latitude: Double,
    val longitude: Double,
)
