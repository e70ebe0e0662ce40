/*
 * Serializable notification payload for a job offer that needs action, adding the related account
 * to the offer's id, job, state and price.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState

@kotlinx.serialization.Serializable
data class RNJobOfferActRequired(

    val account: RNAccount,

    val id: Int,

    val job: RNJob,

    val state: RJobOfferState,

    val offerPrice: Float,

    val content: String? = null,

) : BaseNotificationResource()
