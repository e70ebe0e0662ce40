package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * A service together with the group it belongs to.
 */
@Serializable
data class RServiceFull(
    val id: Int,
    val name: String,
    val serviceGroup: RServiceGroup,
) {
    // Placeholder service of the given group, for sample data
    constructor(serviceGroup: RServiceGroup) : this(0, "Service", serviceGroup)
}
