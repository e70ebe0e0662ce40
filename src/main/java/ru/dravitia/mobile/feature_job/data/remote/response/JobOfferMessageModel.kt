/*
 * App-side chat message holding its id, text, creation time and which of two sides sent it.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import java.util.Date

/**
 * A job offer chat message as the app shows it: the sender is reduced to the workman or the
 * account side.
 */
data class JobOfferMessageModel(
    val id: Int,
    val message: String,
    val createdAt: Date,
    val sender: SenderType,
) {
    /**
     * Only two kinds of sender are told apart.
     */
    enum class SenderType { Workman, Account }
}
