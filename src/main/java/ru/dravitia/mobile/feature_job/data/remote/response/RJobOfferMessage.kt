/*
 * Serializable job offer message whose createdAt is turned into a Date through DateTimeSerializer;
 * pricePropose defaults to null, so it may be absent when decoding.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import java.util.Date
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer

@Serializable
data class RJobOfferMessage(
  val id: Int,
  val type: RJobOfferMessageType,
  val sender: RJobOfferMessageSender,
  val message: String,
  @Serializable(with = DateTimeSerializer::class)
  val createdAt: Date,
  val pricePropose: RJobOfferMessagePricePropose? = null,
)
