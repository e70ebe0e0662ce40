package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RJobCancelReason
import ru.dravitia.mobile.core_data.data.remote.response.RJobState

/**
 * A job the customer cancelled. When cancelComment or cancelReason is absent, decoding still
 * succeeds with an empty comment and an empty reason.
 */
@Serializable
data class RNJobCancel(
    val cancelComment: String = "",
    val cancelReason: RJobCancelReason = RJobCancelReason(),
    val id: Int,
    val title: String,
    val state: RJobState,
    val budgetMaxPrice: Float,
) : BaseNotificationResource()
