/*
 * Serializable job offer message; no field has a default, so every field must be present when
 * decoding.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
internal data class EJobOfferMessage(
  val id: Int,
  val type: EJobOfferMessageType,
  val message: String,
  val createDate: Long,
  val sender: EUser,
  val subSenderType: String,
)
