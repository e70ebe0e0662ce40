/*
 * Serializable body with one error string, empty when the field is absent.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse409(
    val error: String = ""
)
