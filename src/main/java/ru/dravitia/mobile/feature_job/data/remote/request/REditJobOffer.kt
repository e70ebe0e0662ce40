/*
 * Request body for editing a job offer; unlike the create body it also carries mediaFileIDs, and
 * both ID lists default to empty.
 */
package ru.dravitia.mobile.feature_job.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class REditJobOffer(
    @SerialName("offerPrice") val offerPrice: Float,
    @SerialName("content") val content: String? = null,
    @SerialName("mediaFileIDs") val mediaFileIDs: List<Int> = emptyList(),
    @SerialName("storageFileIDs") val storageFileIDs: List<Int> = emptyList()
)
