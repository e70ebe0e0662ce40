/*
 * Account list entry whose picture decodes as null when missing.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RAccountList(
    val id: Int,
    val taxpayerType: RAccountTaxpayerType,
    val name: String,
    val picture: RUserPicture? = null,
) {

    /**
     * Prints only the name, leaving out id, taxpayer type and picture.
     */
    override fun toString(): String {
        return name
    }
}
