/*
 * Notification resource for an accepted workman; its fixed serial name is the type tag kotlinx
 * matches when decoding polymorphically.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

@Serializable
@SerialName("RNWorkmanAccept")
data class RNWorkmanAccept(
    val id: Int,
    val name: String,
    val taxpayerTypeID: RWorkmanTaxpayerType
) : BaseNotificationResource()
