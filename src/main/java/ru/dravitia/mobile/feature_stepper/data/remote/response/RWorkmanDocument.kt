/*
 * Serializable document record with its type, two recognition flags and an optional media file.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

/**
 * The media field defaults to null, so payloads without it still decode.
 */
@Serializable
data class RWorkmanDocument(
    val id: Int,
    val type: RWorkmanDocumentType,
    val isRecognizable: Boolean,
    val isRecognized: Boolean,
    val media: RPrivateMediaFile? = null,
)
