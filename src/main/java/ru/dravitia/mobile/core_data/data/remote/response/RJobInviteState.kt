/*
 * Decoded by id constant name; the no-argument constructor gives PENDING with an empty title.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobInviteState(
    val id: Id,
    val title: String = "",
) {
    // Placeholder state for sample data
    constructor() : this(Id.PENDING)

    @Serializable
    enum class Id { PENDING, ACCEPTED, DECLINED, CANCELED }
}
