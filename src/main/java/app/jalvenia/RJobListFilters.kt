/*
 * Optional job-list filters where a null field leaves that filter unset.
 */
package app.jalvenia

import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState

data class RJobListFilters(
    val filterWorkman: Int? = null,
    val filterJobOfferState: List<RJobOfferState.Status>? = null
)
