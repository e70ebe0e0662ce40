/*
 * Pairs one page of job offer messages with the pagination metadata returned alongside them.
 */
package feature.jobs.list

import ru.dravitia.mobile.core_data.data.remote.response.RMetaPagination
import ru.dravitia.mobile.feature_job.data.remote.response.RJobOfferMessage

data class JobOfferMessageCollection(
    val meta: RMetaPagination,
    val items: List<RJobOfferMessage>,
)
