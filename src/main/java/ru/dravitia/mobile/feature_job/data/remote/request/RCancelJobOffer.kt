/*
 * Request body carrying the text sent as cancelComment when cancelling a job offer.
 */
package ru.dravitia.mobile.feature_job.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RCancelJobOffer(@SerialName("cancelComment") val comment: String)
