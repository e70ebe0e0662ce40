/*
 * Media file record decoded from a remote response.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Decoding needs every field except id (default -1) and loading (default false).
 */
@Serializable
data class RMediaFile(
    val id: Int = -1,
    val origin: String,
    val name: String,
    val fileName: String,
    val size: Long,
    val mimeType: String,
    val extension: String,
    val loading: Boolean = false
)
