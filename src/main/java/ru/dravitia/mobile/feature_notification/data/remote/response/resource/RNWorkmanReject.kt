/*
 * Holds a workman rejection notification resource decoded by kotlinx.serialization.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Registered as "RNWorkmanReject". A missing rejectComment decodes as an empty string, while id,
 * name and taxpayerTypeID are required.
 */
@Serializable
@SerialName("RNWorkmanReject")
data class RNWorkmanReject(

    @SerialName("rejectComment")
    val rejectComment: String = "",

    @SerialName("id")
    val id: Int,

    @SerialName("name")
    val name: String,

    @SerialName("taxpayerTypeID")
    val taxpayerTypeID: RWorkmanTaxpayerType,

    ) : BaseNotificationResource()
