/*
 * Serializable name record with nullable name parts; middleName defaults to null, and noMiddleName
 * has no default, so decoding needs it.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanAgent(

    val lastName: String?,

    val firstName: String?,

    val middleName: String? = null,

    val noMiddleName: Boolean
)
