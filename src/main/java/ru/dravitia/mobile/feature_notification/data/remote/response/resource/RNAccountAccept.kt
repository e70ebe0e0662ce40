/*
 * Account-accept notification resource, chosen when a BaseNotificationResource is decoded with a
 * discriminator value equal to its serial name.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountState
import ru.dravitia.mobile.core_data.data.remote.response.RAccountTaxpayerType

/**
 * This string, not the class name, is the value on the wire. It must differ from every other
 * subclass's serial name, or building the sealed serializer fails.
 */
@SerialName("RNAccountAccept")
@Serializable
data class RNAccountAccept(
    val id: Int,
    val companyDetailsName: String,
    val taxpayerTypeID: RAccountTaxpayerType,
    val state: RAccountState,
) : BaseNotificationResource()
