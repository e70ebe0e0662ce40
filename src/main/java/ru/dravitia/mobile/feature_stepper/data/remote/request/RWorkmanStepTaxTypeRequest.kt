/*
 * Serializable request body sending a taxpayer type id together with the inn string.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.request

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

@Serializable
data class RWorkmanStepTaxTypeRequest(
    val taxPayerTypeID: RWorkmanTaxpayerType.Id,
    val inn: String,
)
