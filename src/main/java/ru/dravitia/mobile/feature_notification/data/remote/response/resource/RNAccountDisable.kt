/*
 * Holds a notification resource payload that kotlinx.serialization decodes from JSON into one of
 * the BaseNotificationResource subtypes.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountState
import ru.dravitia.mobile.core_data.data.remote.response.RAccountTaxpayerType

/**
 * All four keys are required and have no defaults, so a payload missing any of them fails to
 * decode.
 */
@Serializable
data class RNAccountDisable(
    @SerialName("id") val id: Int,
    @SerialName("companyDetailsName") val companyDetailsName: String,
    @SerialName("taxpayerTypeID") val taxpayerTypeID: RAccountTaxpayerType,
    @SerialName("state") val state: RAccountState
) : BaseNotificationResource()
