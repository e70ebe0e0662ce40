package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RJobRejectReason
import ru.dravitia.mobile.core_data.data.remote.response.RJobState

/**
 * Job rejection payload. When rejectComment or rejectReason is absent, decoding still succeeds,
 * falling back to an empty comment and RJobRejectReason().
 */
@Serializable
data class RNJobReject(
    @SerialName("rejectComment")
    val rejectComment: String = "",
    @SerialName("rejectReason")
    val rejectReason: RJobRejectReason = RJobRejectReason(),

    val id: Int,
    val title: String,
    val state: RJobState,
    val budgetMaxPrice: Float,
) : BaseNotificationResource()
