/*
 * The id field has no default, so JSON without it fails to decode; a missing name becomes empty.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Citizenship of a workman; the id decides which passport and migration documents are asked for.
 */
@Serializable
data class RCitizenship(
    val id: Id,
    val name: String = "",
) {
    @Serializable
    enum class Id { RUS, BLR, ARM, KGZ, KAZ, AZE, LNR, DNR, TJK, UKR, UZB, MDA }
}
