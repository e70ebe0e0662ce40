/*
 * Describes a job receipt decoded from a remote response, where url and createdAt become null when
 * absent but state must be present.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import java.util.Date

@Serializable
data class RJobReceipt(
    val url: String? = null,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: Date? = null,
    val state: RJobReceiptState
)
