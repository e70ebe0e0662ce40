/*
 * Serializable notification payload for a job offer in arbitration, adding a decline's new price
 * and comment to the offer's fields.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState

/**
 * Only content may be absent from input; it then decodes to null.
 */
@kotlinx.serialization.Serializable
data class RNJobOfferArbitration(

    val resultDeclineNewPrice: Float,

    val resultDeclineComment: String,

    val id: Int,

    val job: RNJob,

    val state: RJobOfferState,

    val offerPrice: Float,

    val content: String? = null,

) : BaseNotificationResource()
