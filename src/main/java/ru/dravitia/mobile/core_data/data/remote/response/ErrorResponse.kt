/*
 * Serializable API error body whose per-key message lists are joined with newlines for display.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val message: String = "",
    val errors: Map<String, List<String>> = emptyMap()
) {
    /**
     * Returns null when the key is absent.
     */
    fun getErrorsFor(key: String): String? = errors[key]?.joinToString(separator = "\n")

    /**
     * Message is used only when errors is empty; {a:[x,y],b:[z]} yields x, y, z on separate lines.
     */
    fun getAllErrors() = if (errors.isEmpty()) {
        message
    } else {
        errors.map { it.value }.flatten()
            .joinToString(separator = "\n")
    }
}
