/*
 * Both id and name are required when decoding; the no-argument constructor gives id 0 and "Service
 * group".
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RServiceGroup(
    val id: Int,
    val name: String,
) {
    // Placeholder group for sample data
    constructor() : this(0, "Service group")
}
