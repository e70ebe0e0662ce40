package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountReviewRejectReason
import ru.dravitia.mobile.core_data.data.remote.response.RAccountReviewState

/**
 * Same required keys as RNAccountReviewPublish, plus two optional ones: absent rejectComment
 * becomes an empty string, absent rejectReason becomes RAccountReviewRejectReason().
 */
@Serializable
data class RNAccountReviewReject(
    @SerialName("rejectComment") val rejectComment: String = "",
    @SerialName("rejectReason") val rejectReason: RAccountReviewRejectReason = RAccountReviewRejectReason(),
    @SerialName("id") val id: Int,
    @SerialName("account") val account: RNAccount,
    @SerialName("job") val job: RNJob,
    @SerialName("state") val state: RAccountReviewState
): BaseNotificationResource()
