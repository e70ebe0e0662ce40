/*
 * Wraps one payment-details object, which has no default, so decoding fails if its key is absent.
 */
package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails

@Serializable
data class RWorkmanStepPayment(
    val paymentDetails: RWorkmanPaymentDetails
)
