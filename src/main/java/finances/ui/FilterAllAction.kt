/*
 * A callable object that, when invoked, passes JobOfferCategoryId.ALL to the stored filter
 * callback.
 */
package finances.ui

import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId

class FilterAllAction(
    private val onFilter: (JobOfferCategoryId) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(JobOfferCategoryId.ALL)
    }
}
