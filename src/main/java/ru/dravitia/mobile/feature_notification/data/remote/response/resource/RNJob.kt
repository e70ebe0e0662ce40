/*
 * Decodes a job summary made of an integer id, a title, an RJobState and a Float maximum budget.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RJobState

/**
 * Unlike the resources above, it does not extend BaseNotificationResource, and none of its fields
 * has a default.
 */
@Serializable
data class RNJob(
    @SerialName("id") val id: Int,
    @SerialName("title") val title: String,
    @SerialName("state") val state: RJobState,
    @SerialName("budgetMaxPrice") val budgetMaxPrice: Float,
)
