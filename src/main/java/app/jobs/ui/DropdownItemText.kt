/*
 * Draws a dropdown entry's label as plain text holding the budget's title, called from inside a
 * menu row.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import filters.NamedBudget

internal class DropdownItemText(private val item: NamedBudget) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(item.title)
    }
}
