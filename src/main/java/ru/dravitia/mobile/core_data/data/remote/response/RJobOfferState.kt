/*
 * The status field has no default, so an offer state without a status, or with a name not listed
 * in Status, fails to decode. A missing title becomes empty, and the no-argument constructor gives
 * PUBLISHED.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Where an offer stands, from published through execution and acceptance to payment.
 */
@Serializable
data class RJobOfferState(
    val status: Status,
    val title: String = "",
) {
    // Placeholder state for sample data
    constructor() : this(Status.PUBLISHED)

    @Serializable
    enum class Status {
        PUBLISHED,
        ACCEPTED,
        DECLINED,
        CANCELED,
        REJECTED,
        INPROGRESS,
        FINISHED,
        ACCEPTANCE,
        ARBITRATION,
        ACT_REQUIRED,
        ACT_SIGNED,
        PAYMENT_WAITING,
        COMPLETED,
    }
}
