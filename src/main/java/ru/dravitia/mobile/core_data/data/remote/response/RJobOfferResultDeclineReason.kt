package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so a response lacking either fails to decode.
 */
@Serializable
/**
 * Причина отклонения результатов по заказу
 */
data class RJobOfferResultDeclineReason(
    val id: String,
    val title: String,
)
