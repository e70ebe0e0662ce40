/*
 * Account fields with the same shape as the account notification resources. It does not extend
 * BaseNotificationResource, so it cannot be decoded polymorphically as one.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountState
import ru.dravitia.mobile.core_data.data.remote.response.RAccountTaxpayerType

@Serializable
data class RNAccount(
    val id: Int,
    val companyDetailsName: String,
    val taxpayerTypeID: RAccountTaxpayerType,
    val state: RAccountState,
)
