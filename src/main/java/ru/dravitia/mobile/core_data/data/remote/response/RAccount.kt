/*
 * Serializable account record whose display name is prefixed by the taxpayer type's short name
 * when that is non-empty.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RAccount(
    val id: Int,
    val taxpayerType: RAccountTaxpayerType,
    val name: String,
    val picture: RUserPicture? = null,
    val isTrusted: Boolean = false,
    val actRequired: Boolean = false,
    val payroll: Boolean = false,
    val allowCardPayments: Boolean = false
) {
    /**
     * Sets id to 0 and leaves every optional field at its default.
     */
    constructor(taxpayerType: RAccountTaxpayerType, name: String) : this(0, taxpayerType, name)

    /**
     * shortName "X" with name "Y" gives "X Y"; an empty shortName gives just name.
     */
    fun getDisplayName() = if (taxpayerType.shortName.isNotEmpty()) {
        "${taxpayerType.shortName} $name"
    } else {
        name
    }
}
