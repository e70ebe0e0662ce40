/*
 * Has the same two-field shape as RNWorkmanTaxPaymentPaid, but is a separate
 * BaseNotificationResource subtype.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data class RNWorkmanTaxPaymentRefundWithTaxRequestCreated(
    val amount: Float,
    val monthNumber: Int
) : BaseNotificationResource()
