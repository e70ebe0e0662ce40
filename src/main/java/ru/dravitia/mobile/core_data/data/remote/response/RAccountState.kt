/*
 * Both fields default, so an absent id decodes as UNKNOWN and an absent title as empty.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * State of the customer account the user works for.
 */
@Serializable
data class RAccountState(
    val id: Id = Id.UNKNOWN,
    val title: String = "",
) {
    @Serializable
    enum class Id { ACTIVE, INACTIVE, UNKNOWN }
}
