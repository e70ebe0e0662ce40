/*
 * Pairs a job offer message type's id with its name; both fields are required.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
data class RJobOfferMessageType(
    val id: String,
    val name: String
)
