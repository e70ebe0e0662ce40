package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Payload of the realtime ".EJobOfferMessageCreated" event on a job offer chat channel: the
 * message that was created.
 */
@Serializable
data class JobOfferChatEvent(
    val message: RJobOfferMessage,
)
