/*
 * Serializable request body for a phone number. The exists flag travels as 1 or 0, and regContext
 * goes out under the key contextUuid.
 */
package ru.dravitia.mobile.feature_auth.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.BooleanIntSerializer

@Serializable
data class ROtpRequest(
    val phoneNumber: String,
    @Serializable(with = BooleanIntSerializer::class) val exists: Boolean,
    val inviteKey: String? = null,
    @SerialName("contextUuid") val regContext: String? = null,
)
