package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * All three fields lack defaults, so a missing key fails decoding.
 */
@Serializable
data class RNWorkman(
    val id: Int,
    val name: String,
    val taxpayerTypeID: RWorkmanTaxpayerType
) {
    /** The workman's name as the document notices put it in their texts. */
    val workmanName: String get() = name
}
