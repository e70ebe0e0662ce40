/*
 * Minimal serializable job reference carrying only a required id and title.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

@Serializable
data class RNJobSmall(
    val id: Int,
    val title: String,
) : BaseNotificationResource()
