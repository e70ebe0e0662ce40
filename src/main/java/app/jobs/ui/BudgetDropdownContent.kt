/*
 * Draws a read-only text field with the selected budget's title inside an exposed dropdown box,
 * plus a menu listing every budget. FocusStateHandler receives the field's focus changes together
 * with the expansion callback and keyboard controller. The menu's open state is the enabled flag
 * itself. Choosing an entry goes through DropdownMenuContent, which reports the budget and then
 * clears focus.
 */
package app.jobs.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.TextField
import filters.Budget
import filters.NamedBudget
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class BudgetDropdownContent(
    private val item: NamedBudget,
    private val focusRequester: FocusRequester,
    private val onExpandedChange: (Boolean) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val enabled: Boolean,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val items: List<NamedBudget>,
    private val onItemSelected: (Budget) -> Unit
) {

    @Composable
    operator fun invoke(boxScope: ExposedDropdownMenuBoxScope) {
        val title = item.title
        val plainTextEditor = Modifier
        val focusModifier = plainTextEditor.focusRequester(focusRequester)
        // Remembered so the handler is rebuilt only when the expansion callback or keyboard
        // controller changes, not on every recomposition.
        val onChange = remember(onExpandedChange, keyboardController) {
            FocusStateHandler(onExpandedChange, keyboardController)
        }
        val focusedModifier = focusModifier.onFocusChanged(onChange)
        TextField(
            value = title,
            onValueChange = NoOpStringLambda,
            modifier = focusedModifier,
            readOnly = true,
            // The section's title names the field; the label lambda the first commit points at here
            // (DialogComposables.bodyTextLambda) is the photo dialog's text.
            label = null,
            trailingIcon = { FilterDropdownContent(enabled, focusManager, focusRequester)() }
        )
        boxScope.ExposedDropdownMenu(
            expanded = enabled,
            onDismissRequest = {
                scope.launch {
                    // Waits 250 ms inside the launched coroutine before clearing focus, so the
                    // dismiss callback returns at once; passing false means focus is cleared
                    // without forcing it.
                    delay(250L)
                    focusManager.clearFocus(false)
                }
            }
        ) {
            // Built on each composition of the menu with the current items, so a changed list
            // shows up the next time the menu content is composed.
            DropdownMenuContent(items, onItemSelected, focusManager).invoke()
        }
    }
}
