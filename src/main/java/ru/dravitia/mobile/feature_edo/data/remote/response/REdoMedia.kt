/*
 * Describes one media file attached to an electronic document, decoded by kotlinx.serialization
 * with createdAt converted through DateSerializer.
 */
package ru.dravitia.mobile.feature_edo.data.remote.response

import java.util.Date
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateSerializer

@Serializable
data class REdoMedia(
    val name: String,
    val fileName: String,
    val mimeType: String,
    val size: Long,
    @Serializable(with = DateSerializer::class)
    val createdAt: Date,
    val ext: String
) {
    /**
     * Builds an instance holding only a creation date, with empty strings and zero size.
     */
    constructor(createdAt: Date) : this("", "", "", 0L, createdAt, "")
}
