/*
 * Taxpayer type with an id and full and short names, all required.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RAccountTaxpayerType(
    val id: String,
    val fullName: String,
    val shortName: String,
) {

    /**
     * Lists all three fields in data-class style.
     */
    override fun toString(): String {
        return "RAccountTaxpayerType(id=$id, fullName=$fullName, shortName=$shortName)"
    }
}
