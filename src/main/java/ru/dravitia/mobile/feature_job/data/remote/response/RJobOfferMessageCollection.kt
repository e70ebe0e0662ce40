/*
 * Holds one page of job offer messages with its pagination meta; a missing items field decodes to
 * an empty list.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.response.RMetaPagination

@Serializable
data class RJobOfferMessageCollection(
    val meta: RMetaPagination,
    val items: List<RJobOfferMessage> = emptyList()
)
