/*
 * Serializable request body with an account type, taxpayer type and inn, where formType is written
 * under the key type. Under kotlinx defaults, a WORKMAN value equals the default and is left out
 * of the output unless the Json instance encodes defaults.
 */
package ru.dravitia.mobile.feature_auth.data.remote.request

import model.AccountType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

@Serializable
data class RRegContextRequest(
    @SerialName("type")
    val formType: AccountType = AccountType.WORKMAN,

    val taxPayerType: RWorkmanTaxpayerType.Id,

    val inn: String
) {

    /**
     * This constructor always sets formType to WORKMAN.
     */
    constructor(
        taxPayerType: RWorkmanTaxpayerType.Id, inn: String
    ) : this(
        formType = AccountType.WORKMAN,
        taxPayerType = taxPayerType,
        inn = inn
    )
}
