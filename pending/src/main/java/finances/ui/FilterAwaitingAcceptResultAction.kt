package finances.ui

import app.filter.FilterType

/**
 * Callable object passing AWAITING_ACCEPT_RESULT to onFilter.
 */
class FilterAwaitingAcceptResultAction(
    private val onFilter: (FilterType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(FilterType.AWAITING_ACCEPT_RESULT)
    }
}
