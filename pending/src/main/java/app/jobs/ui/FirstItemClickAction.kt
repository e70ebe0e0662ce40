package app.jobs.ui

import androidx.compose.ui.focus.FocusManager
import filters.Budget
import filters.NamedBudget

/**
 * Click action that picks the first navigation filter's budget.
 */
class FirstItemClickAction(
    private val onItemClick: (Budget) -> Unit,
    private val navigationFilters: List<NamedBudget>,
    private val focusManager: FocusManager
) : () -> Unit {
    override fun invoke() {
        // navigationFilters must not be empty, or indexing element zero throws.
        onItemClick(navigationFilters[0].budget)
        // Focus is cleared only after onItemClick returns.
        focusManager.clearFocus(false)
    }
}
