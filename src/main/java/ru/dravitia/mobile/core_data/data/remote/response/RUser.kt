/*
 * Serializable user record whose defaults let decoding fill absent id, name or picture.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RUser(

    val id: Int = -1,

    val name: String = "",

    val picture: RUserPicture? = null,
)
