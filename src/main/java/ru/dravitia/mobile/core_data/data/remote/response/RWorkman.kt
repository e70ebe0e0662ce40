/*
 * Serializable workman record that nests a user; only inn has a default, so it alone may be
 * omitted when decoding.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RWorkman(

    val id: Int,

    val taxpayerType: RWorkmanTaxpayerType,

    val name: String,

    val inn: String? = null,

    val user: RUser,
) {
    /**
     * Builds a record with id 0 and no inn, from the remaining fields.
     */
    constructor(taxpayerType: RWorkmanTaxpayerType, name: String, user: RUser) :
        this(0, taxpayerType, name, null, user)
}
