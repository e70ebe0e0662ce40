package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Tax status of a workman; id selects the registration rules, title is the server's label.
 */
@Serializable
data class RWorkmanTaxpayerType(
    val id: Id = Id.UNKNOWN,
    val title: String = "",
) {
    @Serializable
    enum class Id { SMZ, NP, IP, OOO, PAO, AO, UNKNOWN }
}
