/*
 * Serializable wrapper holding one nested EJobOfferMessage, required when decoding.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
internal data class EJobOfferMessageCreated(
  val jobOfferMessage: EJobOfferMessage,
)
