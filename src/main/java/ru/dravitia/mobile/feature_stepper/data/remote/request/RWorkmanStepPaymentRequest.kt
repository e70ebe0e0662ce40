/*
 * Serializable payment body with three nullable fields; cardNumber keeps its own name as key.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class RWorkmanStepPaymentRequest(
    val accountNumber: String?,
    val bankBik: String?,
    val cardNumber: String?
)
