/*
 * Holds one response page of offer-chat messages together with its pagination metadata.
 */
package model

import ru.dravitia.mobile.core_data.data.remote.response.RMetaPagination
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferMessageModel

/**
 * One page of job offer chat messages with the page metadata of the response.
 */
data class JobOfferMessagePage(
    val pageInfo: RMetaPagination,
    val items: List<JobOfferMessageModel>,
) {
    // The names the chat's page loader reads.
    val meta get() = pageInfo
    /**
     * Returns the same list as items, not a copy.
     */
    val messages get() = items
}
