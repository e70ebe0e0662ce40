/*
 * Account-create notification resource with the same fields as the accept variant. The two are
 * told apart only by their serial names.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountState
import ru.dravitia.mobile.core_data.data.remote.response.RAccountTaxpayerType

/**
 * A discriminator of "RNAccountCreate" decodes to this class. Changing the string changes which
 * payload value selects it.
 */
@SerialName("RNAccountCreate")
@Serializable
data class RNAccountCreate(
    val id: Int,
    val companyDetailsName: String,
    val taxpayerTypeID: RAccountTaxpayerType,
    val state: RAccountState,
) : BaseNotificationResource()
