/*
 * Serializable message type made of a string id and a title, both required.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
internal data class EJobOfferMessageType(
  val id: String,
  val title: String,
)
