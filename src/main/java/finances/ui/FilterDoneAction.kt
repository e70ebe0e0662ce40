/*
 * A no-argument callable that sends JobOfferCategoryId.FULFILLED to the filter callback it was
 * built with.
 */
package finances.ui

import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId

class FilterDoneAction(
    private val onFilter: (JobOfferCategoryId) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(JobOfferCategoryId.FULFILLED)
    }
}
