/*
 * Serializable registration context that pairs a uuid and inn with an account type and a workman
 * taxpayer type.
 */
package ru.dravitia.mobile.feature_auth.data.remote.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.AccountType
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * uuid and inn must be present; a missing type becomes WORKMAN, and a missing taxpayerType becomes
 * UNKNOWN.
 */
@Serializable
data class RRegistrationContext(
    @SerialName("uuid")
    val uuid: String,
    @SerialName("type")
    val type: AccountType = AccountType.WORKMAN,
    @SerialName("taxpayerType")
    val taxpayerType: RWorkmanTaxpayerType.Id = RWorkmanTaxpayerType.Id.UNKNOWN,
    @SerialName("inn")
    val inn: String,
)
