/*
 * Decodes a notification resource that nests RNAccount and RNJob objects alongside an id and a
 * review state.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RAccountReviewState

/**
 * No field has a default, so every key must be present for decoding to succeed.
 */
@Serializable
data class RNAccountReviewPublish(
    @SerialName("id") val id: Int,
    @SerialName("account") val account: RNAccount,
    @SerialName("job") val job: RNJob,
    @SerialName("state") val state: RAccountReviewState
): BaseNotificationResource()
