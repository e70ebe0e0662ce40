/*
 * Decodes a notification resource with the same required keys as RNAccountDisable, plus an
 * optional rejectComment key.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountState
import ru.dravitia.mobile.core_data.data.remote.response.RAccountTaxpayerType

/**
 * rejectComment becomes an empty string when its key is absent; the other four keys have no
 * defaults and must be present, or decoding fails.
 */
@Serializable
data class RNAccountReject(
    @SerialName("rejectComment") val rejectComment: String = "",
    @SerialName("id") val id: Int,
    @SerialName("companyDetailsName") val companyDetailsName: String,
    @SerialName("taxpayerTypeID") val taxpayerTypeID: RAccountTaxpayerType,
    @SerialName("state") val state: RAccountState
) : BaseNotificationResource()
