/*
 * Serializable picture record in which the four sized variants may be absent, while every other
 * field has no default and must be present when decoding.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RUserPicture(

    val w40: String? = null,

    val w80: String? = null,

    val w100: String? = null,

    val w200: String? = null,

    val id: Int,

    val origin: String,

    val name: String,

    val fileName: String,

    val size: Int,

    val mimeType: String,

    val extension: String,

)
