/*
 * Holds a reject reason from a response, where an absent id or title decodes as an empty string.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobRejectReason(
    val id: String = "",
    val title: String = ""
)
