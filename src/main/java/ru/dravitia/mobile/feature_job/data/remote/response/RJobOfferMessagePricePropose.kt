/*
 * Carries a price proposal with the current and new price as floats, plus a decline comment.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobOfferMessagePricePropose(
    val currentPrice: Float,
    val newPrice: Float,
    val declineComment: String
)
