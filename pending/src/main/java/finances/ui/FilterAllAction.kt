package finances.ui

import app.filter.FilterType

/**
 * Callable object so the ALL filter callback stays a stable instance.
 */
class FilterAllAction(
    private val onFilter: (FilterType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(FilterType.ALL)
    }
}
