/*
 * Another amount-and-month resource, kept as its own subtype so it decodes into a distinct class.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data class RNWorkmanTaxPaymentRefundWithTaxRequestWithoutDocuments(
    val amount: Float,
    val monthNumber: Int
) : BaseNotificationResource()
