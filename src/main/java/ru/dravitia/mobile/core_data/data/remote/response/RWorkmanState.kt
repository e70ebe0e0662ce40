/*
 * The id field is required and decoded by constant name, for example "MODERATION"; a missing title
 * becomes empty.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Moderation state of the workman profile.
 */
@Serializable
data class RWorkmanState(
    val id: Id,
    val title: String = "",
) {
    @Serializable
    enum class Id { DRAFT, MODERATION, REJECTED, ACTIVE, INACTIVE, ARCHIVED, WEB }
}
