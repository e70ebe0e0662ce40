/*
 * Trailing icon button of the budget field: a click runs DismissFilterAction built from the
 * enabled flag, focus manager and focus requester, and StatusIconContent receives the same flag as
 * showIcon.
 */
package app.jobs.ui

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

internal class FilterDropdownContent(
    private val enabled: Boolean,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = DismissFilterAction(enabled, focusManager, focusRequester),
        ) { StatusIconContent(showIcon = enabled) }
    }
}
