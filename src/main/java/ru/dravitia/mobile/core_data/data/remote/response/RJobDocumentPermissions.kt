/*
 * Serializable document permissions; a missing sign flag decodes as false.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobDocumentPermissions(
    val sign: Boolean = false,
)
