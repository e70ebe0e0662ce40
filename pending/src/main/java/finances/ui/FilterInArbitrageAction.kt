package finances.ui

import app.filter.FilterType

/**
 * Callable object passing IN_ARBITRAGE to onFilter.
 */
class FilterInArbitrageAction(
    private val onFilter: (FilterType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilter(FilterType.IN_ARBITRAGE)
    }
}
