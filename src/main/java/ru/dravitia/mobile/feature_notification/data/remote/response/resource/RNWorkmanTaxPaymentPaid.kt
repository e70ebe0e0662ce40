/*
 * Decodes a notification resource that holds a Float amount and an Int month number.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is absent.
 */
@Serializable
data class RNWorkmanTaxPaymentPaid(
    val amount: Float,
    val monthNumber: Int
) : BaseNotificationResource()
