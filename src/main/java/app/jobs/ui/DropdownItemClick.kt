/*
 * Click handler for one dropdown entry: reports the entry's budget to the selection callback
 * first, then clears focus without forcing it.
 */
package app.jobs.ui

import androidx.compose.ui.focus.FocusManager
import filters.Budget
import filters.NamedBudget

internal class DropdownItemClick(
    private val onItemSelected: (Budget) -> Unit,
    private val item: NamedBudget,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        onItemSelected.invoke(item.budget)
        focusManager.clearFocus(false)
    }
}
