package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.Serializable

/**
 * The invite a notification is about: the job and the invited workman.
 */
@Serializable
data class RNJobInviteCreate(
    val id: Int,
    val job: RNJob,
    val workman: RNWorkman,
) : BaseNotificationResource()
