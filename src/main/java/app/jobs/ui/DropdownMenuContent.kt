/*
 * Emits one DropdownMenuItem per budget, in list order; an empty list gives a menu with no
 * entries. Each entry gets its own DropdownItemClick, so selecting it reports that entry's budget
 * and clears focus.
 */
package app.jobs.ui

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import filters.Budget
import filters.NamedBudget

internal class DropdownMenuContent(
    private val items: List<NamedBudget>,
    private val onItemSelected: (Budget) -> Unit,
    private val focusManager: FocusManager,
) {

    @Composable
    operator fun invoke() {
        for (item in items) {
            val onClick = DropdownItemClick(onItemSelected, item, focusManager)
            DropdownMenuItem(onClick = onClick) { DropdownItemText(item)(this) }
        }
    }
}
