/*
 * Carries only an amount, with no month number, unlike the neighbouring resource classes.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

/**
 * amount has no default, so its key must be present in the input.
 */
@Serializable
data class RNWorkmanTaxPaymentRefundWithoutTaxRequest(
    val amount: Float
) : BaseNotificationResource()
