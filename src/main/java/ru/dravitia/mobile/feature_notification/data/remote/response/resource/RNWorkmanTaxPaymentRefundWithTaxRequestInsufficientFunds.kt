/*
 * Carries requestedAmount next to amount, so two Float values arrive in one decoded resource.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

/**
 * All three properties are required, so kotlinx.serialization rejects input missing any of them.
 */
@Serializable
data class RNWorkmanTaxPaymentRefundWithTaxRequestInsufficientFunds(
    val amount: Float,
    val monthNumber: Int,
    val requestedAmount: Float
) : BaseNotificationResource()
