/*
 * Holds the account section of the current user. id, state, taxpayerType and name must be present
 * in the JSON. When picture or the four boolean flags are missing, they decode as null or false.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RCurrentUserAccount(
    @SerialName("id")
    val id: Int,

    @SerialName("state")
    val state: RAccountState,

    @SerialName("taxpayerType")
    val taxpayerType: RAccountTaxpayerType,

    @SerialName("name")
    val name: String,

    @SerialName("picture")
    val picture: RUserPicture? = null,

    @SerialName("isTrusted")
    val isTrusted: Boolean = false,

    @SerialName("actRequired")
    val actRequired: Boolean = false,

    @SerialName("payroll")
    val payroll: Boolean = false,

    @SerialName("allowCardPayments")
    val allowCardPayments: Boolean = false,
)
