/*
 * Serializable response for the relationships step; when a field is absent, decoding yields an
 * empty list and allowPartialTaxPayments true.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanCustomerRelationship

@Serializable
data class RWorkmanStepRelationship(
    val relationships: List<RWorkmanCustomerRelationship> = emptyList(),
    val allowPartialTaxPayments: Boolean = true
)
