package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RCity(
    val id: Int,
    val name: String,
) {

    // Placeholder city; both fields stay required when deserialized
    constructor() : this(0, "City name")

    /**
     * Returns only the name, so printing a city shows its display name.
     */
    override fun toString(): String {
        return name
    }
}
