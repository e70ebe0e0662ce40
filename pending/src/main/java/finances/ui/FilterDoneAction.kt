package finances.ui

import app.filter.FilterType

/**
 * Callable object passing DONE to onFilter.
 */
class FilterDoneAction(
    private val onFilter: (FilterType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(FilterType.DONE)
    }
}
