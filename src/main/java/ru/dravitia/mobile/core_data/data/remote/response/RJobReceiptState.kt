/*
 * The status field is required and decoded by name, CREATED or REVERSED; title defaults to empty.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobReceiptState(
    val status: Status,
    val title: String = "",
) {
    @Serializable
    enum class Status { CREATED, REVERSED }
}
