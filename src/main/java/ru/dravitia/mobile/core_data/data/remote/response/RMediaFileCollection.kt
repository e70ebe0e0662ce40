/*
 * Wraps a list of media files; a missing items key decodes as an empty list.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RMediaFileCollection(
    val items: List<RMediaFile> = listOf()
)
