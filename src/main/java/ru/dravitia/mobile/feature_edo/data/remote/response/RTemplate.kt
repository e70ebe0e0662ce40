/*
 * Decoded template of a document: a name that defaults to empty, a creation time read by
 * DateTimeSerializer, and the template's media.
 */
package ru.dravitia.mobile.feature_edo.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import java.util.Date

/**
 * The template a document was made from: its name and the template file.
 */
@Serializable
data class RTemplate(
    val name: String = "",
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: Date,
    val media: REdoMedia,
) {
    /**
     * Builds a template with an empty name from the time and the media alone.
     */
    constructor(createdAt: Date, media: REdoMedia) : this("", createdAt, media)
}
