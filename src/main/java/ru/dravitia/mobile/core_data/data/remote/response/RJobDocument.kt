/*
 * Serializable job document; media and both signing timestamps may be absent and default to null.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobDocument(
    val id: Int,
    val media: RMediaFile? = null,
    val signedByWorkmanAt: String? = null,
    val signedByAccountAt: String? = null,
    val permissions: RJobDocumentPermissions,
)
