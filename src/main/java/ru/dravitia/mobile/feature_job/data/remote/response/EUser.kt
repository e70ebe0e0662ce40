/*
 * Serializable user with an integer id and a name, both required.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
internal data class EUser(
  val id: Int,
  val name: String,
)
