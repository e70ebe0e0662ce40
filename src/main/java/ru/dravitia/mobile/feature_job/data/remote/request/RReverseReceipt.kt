/*
 * Request body that nests the reason under a "data" key, so it encodes as {"data":{"reason":...}}.
 */
package ru.dravitia.mobile.feature_job.data.remote.request

import kotlinx.serialization.Serializable

/**
 * Request to annul the tax receipt of a paid offer, with the reason chosen by the workman.
 */
@Serializable
data class RReverseReceipt(
    val data: Data,
) {
    @Serializable
    data class Data(
        val reason: Reason,
    )

    /**
     * Each reason encodes as its constant name.
     */
    @Serializable
    enum class Reason { REFUND, REGISTRATION_MISTAKE }
}
