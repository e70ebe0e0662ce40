package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferRejectReason
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState

/**
 * An offer the customer rejected, with the reason and comment when given.
 */
@Serializable
data class RNJobOfferReject(
    val rejectComment: String = "",
    val rejectReason: RJobOfferRejectReason = RJobOfferRejectReason(),
    val id: Int,
    val job: RNJob,
    val state: RJobOfferState,
    val offerPrice: Float,
    val content: String? = null,
) : BaseNotificationResource()
