/*
 * Pairs an inn with its value text; equals and hashCode use both fields.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
class RDaDataInnSuggestion(
    val inn: String,
    val value: String
) {

    /**
     * Fills both fields with fixed literals, so no-argument instances are never blank and are all
     * equal to each other.
     */
    constructor() : this("8800", "Some company")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RDaDataInnSuggestion) return false

        if (inn != other.inn) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = inn.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Shows only the inn, so two unequal suggestions with one inn print identically.
     */
    override fun toString(): String {
        return inn
    }
}
