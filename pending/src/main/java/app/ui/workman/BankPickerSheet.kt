/*
 * Renders an icon button whose click hands the focus manager, focus requester and shared expanded
 * state to ToggleExpanded, while ExpandIcon is drawn from that same expanded state.
 */
package app.ui.workman

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

@Composable
fun BankPickerSheet(
    controller: FocusManager,
    focusRequester: FocusRequester,
    expanded: MutableState<Boolean>,
) {
    IconButton(
        onClick = { ToggleExpanded(controller, focusRequester, expanded) }
    ) {
        ExpandIcon(expanded)
    }
}
