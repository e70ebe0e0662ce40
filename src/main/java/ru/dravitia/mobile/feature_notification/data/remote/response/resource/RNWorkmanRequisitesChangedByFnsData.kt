/*
 * Holds a notification resource with a workman's id, name and taxpayer type, all three required
 * when decoding.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * With no class-level SerialName, its serial name is the fully qualified class name.
 */
@Serializable
data class RNWorkmanRequisitesChangedByFnsData(

    @SerialName("id")
    val id: Int,

    @SerialName("name")
    val name: String,

    @SerialName("taxpayerTypeID")
    val taxpayerTypeID: RWorkmanTaxpayerType,

    ) : BaseNotificationResource()
