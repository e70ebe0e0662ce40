/*
 * Holds a review-publish notification resource naming the job, workman, rates, review text and
 * author, decoded by kotlinx.serialization.
 */
package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanReviewRates

/**
 * Registered as "RNWorkmanReviewPublish". A missing id decodes as -1, and every other field is
 * required.
 */
@Serializable
@SerialName("RNWorkmanReviewPublish")
data class RNWorkmanReviewPublish(

    @SerialName("id")
    val id: Int = -1,

    @SerialName("job")
    val job: RNJob,

    @SerialName("workman")
    val workman: RNWorkman,

    @SerialName("rates")
    val rates: RWorkmanReviewRates,

    @SerialName("content")
    val content: String,

    @SerialName("author")
    val author: RNUser,

    ) : BaseNotificationResource()
