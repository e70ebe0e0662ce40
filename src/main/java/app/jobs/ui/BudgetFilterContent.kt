/*
 * Wraps EmptyMessage, applying the modifier given at construction.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BudgetFilterContent(
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        EmptyMessage(modifier = modifier)
    }
}
