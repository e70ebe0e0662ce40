/*
 * Serializable request body for updating a workman's payment requisites, reusing the payment type
 * identifier from RWorkmanPaymentDetails.
 */
package ru.dravitia.mobile.feature_profile.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails

/**
 * Only type is required; every other field may be null, including verificationCode.
 */
@Serializable
data class RUpdateWorkmanRequisites(
    @SerialName("accountNumber") val accountNumber: String?,
    @SerialName("bankBik") val bankBik: String?,
    @SerialName("number") val number: String?,
    @SerialName("type") val type: RWorkmanPaymentDetails.Id,
    @SerialName("verificationCode") val verificationCode: String?
)
