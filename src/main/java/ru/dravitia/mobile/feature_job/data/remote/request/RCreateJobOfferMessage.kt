/*
 * Request body wrapping a single message text for a job offer.
 */
package ru.dravitia.mobile.feature_job.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RCreateJobOfferMessage(@SerialName("message") val message: String)
