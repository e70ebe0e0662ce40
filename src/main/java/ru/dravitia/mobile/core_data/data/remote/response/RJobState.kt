/*
 * Both fields default, so a missing id decodes as UNKNOWN and a missing title as empty.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobState(
    val id: Id = Id.UNKNOWN,
    val title: String = "",
) {
    @Serializable
    enum class Id { PUBLISHED, UNKNOWN }
}
