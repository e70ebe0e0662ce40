/*
 * Serializable cancel reason; absent id or title fields decode to their defaults.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobCancelReason(
    val id: String = "",
    val title: String = ""
)
