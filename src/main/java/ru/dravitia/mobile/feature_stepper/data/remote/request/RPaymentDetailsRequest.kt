/*
 * Serializable payment details body whose fields may each be null.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * cardNumber is serialized under the key number.
 */
@Serializable
data class RPaymentDetailsRequest(
    val accountNumber: String?,
    val bankBik: String?,
    @SerialName("number")
    val cardNumber: String?
)
