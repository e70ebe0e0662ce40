package ru.dravitia.mobile.feature_notification.data.remote.response.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanReviewRates
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanReviewRejectReason

/**
 * Registered as "RNWorkmanReviewReject". A missing reason decodes as RWorkmanReviewRejectReason()
 * and a missing comment as an empty string. Job, workman, rates, content and author are required,
 * and it has no id field.
 */
@Serializable
@SerialName("RNWorkmanReviewReject")
data class RNWorkmanReviewReject(

    @SerialName("reason")
    val reason: RWorkmanReviewRejectReason = RWorkmanReviewRejectReason(),

    @SerialName("comment")
    val comment: String = "",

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
