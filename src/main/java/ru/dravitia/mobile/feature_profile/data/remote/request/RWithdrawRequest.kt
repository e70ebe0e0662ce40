/*
 * Serializable request body asking to withdraw an amount to the card identified by cardID.
 */
package ru.dravitia.mobile.feature_profile.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RWithdrawRequest(
    @SerialName("cardID") val cardID: Int,
    @SerialName("amount") val amount: Float
)
