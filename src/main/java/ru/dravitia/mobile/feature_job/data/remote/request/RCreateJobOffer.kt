/*
 * Request body for creating a job offer: a price, optional text and attached storage file IDs,
 * which default to none.
 */
package ru.dravitia.mobile.feature_job.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RCreateJobOffer(
    @SerialName("offerPrice") val offerPrice: Float,
    @SerialName("content") val content: String? = null,
    @SerialName("storageFileIDs") val storageFileIDs: List<Int> = emptyList()
)
