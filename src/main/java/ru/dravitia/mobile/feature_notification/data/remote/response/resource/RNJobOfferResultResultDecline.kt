/*
 * Serializable notification payload for a declined job offer result, pairing the decline reason,
 * comment and date with the offer's id, job, state and price.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import java.util.Date
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferResultDeclineReason
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer

@Serializable
data class RNJobOfferResultResultDecline(
    val resultDeclineReason: RJobOfferResultDeclineReason,
    val resultDeclineComment: String,
    @Serializable(with = DateTimeSerializer::class)
    val resultDeclineDate: Date,

    val id: Int,

    val job: RNJob,
    val state: RJobOfferState,
    val offerPrice: Float,
    val content: String? = null,
) : BaseNotificationResource()
