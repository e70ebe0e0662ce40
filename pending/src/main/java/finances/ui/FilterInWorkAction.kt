package finances.ui

import app.filter.FilterType

/**
 * Callable object passing the IN_WORK filter to onFilter.
 */
class FilterInWorkAction(
    private val onFilter: (FilterType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(FilterType.IN_WORK)
    }
}
