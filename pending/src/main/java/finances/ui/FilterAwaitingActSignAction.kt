package finances.ui

import app.filter.FilterType

/**
 * Callable object passing AWAITING_ACT_SIGN to onFilter.
 */
class FilterAwaitingActSignAction(
    private val onFilter: (FilterType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(FilterType.AWAITING_ACT_SIGN)
    }
}
