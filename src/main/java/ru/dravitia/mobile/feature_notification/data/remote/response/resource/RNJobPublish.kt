/*
 * Serializable job notification payload; id, title, state and maximum budget have no defaults, so
 * decoding needs all four.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RJobState

@Serializable
data class RNJobPublish(
    val id: Int,
    val title: String,
    val state: RJobState,
    val budgetMaxPrice: Float,
) : BaseNotificationResource()
