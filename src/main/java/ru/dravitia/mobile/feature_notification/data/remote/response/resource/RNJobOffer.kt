/*
 * Serializable notification payload for a job offer, carrying its id, job, state, offered price
 * and optional text content.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState

/**
 * Input may omit content, which then decodes to null.
 */
@kotlinx.serialization.Serializable
data class RNJobOffer(

    val id: Int,

    val job: RNJob,

    val state: RJobOfferState,

    val offerPrice: Float,

    val content: String? = null,

) : BaseNotificationResource()
