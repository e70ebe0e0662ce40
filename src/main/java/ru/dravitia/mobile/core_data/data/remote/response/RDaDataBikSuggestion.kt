/*
 * Pairs a bik code with its value text; equals and hashCode compare both fields, but the text form
 * shows only bik.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
class RDaDataBikSuggestion(
    val bik: String,
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RDaDataBikSuggestion) return false

        if (bik != other.bik) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bik.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Shows only the code, so two unequal suggestions sharing a bik print identically.
     */
    override fun toString(): String {
        return bik
    }
}
