/*
 * Serializable response for the tax type step; taxPayerType and inn each decode to null when
 * absent.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

@Serializable
data class RWorkmanStepTaxType(
    val taxPayerType: RWorkmanTaxpayerType? = null,
    val inn: String? = null
)
