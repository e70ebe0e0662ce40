/*
 * Serializable media file record with an id, file name, size, MIME type and extension.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RPrivateMediaFile(
    val id: Int,
    val fileName: String,
    val size: Int,
    val mimeType: String,
    val extension: String,
)
