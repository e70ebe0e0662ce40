package ru.dravitia.mobile.feature_edo.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Deserialization requires uuid, name, phone and inn; legalForm falls back to UNKNOWN when absent.
 */
@Serializable
data class RDocumentRecipient(
    val uuid: String,
    val name: String,
    val phone: String,
    val inn: String,
    val legalForm: RLegalForm = RLegalForm.UNKNOWN
) {
    // Placeholder instance whose values are the field names
    constructor() : this("uuid", "name", "phone", "inn", RLegalForm.UNKNOWN)
}
