package app.jobs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import filters.Budget
import filters.NamedBudget
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ItemListContent(
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    items: List<NamedBudget>,
    onExpandedChange: (Boolean) -> Unit,
    onItemSelected: (Budget) -> Unit,
    scope: CoroutineScope,
    selected: NamedBudget?,
    expanded: Boolean,
) {
    // onExpandedChange is left empty here; expansion is driven only through the callback handed to
    // BudgetDropdownContent, so taps on the box itself never toggle the menu.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {},
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        // BudgetDropdownContent receives the focus, keyboard and scope objects so it can clear focus and hide
        // the keyboard when the menu opens or an item is picked.
        BudgetDropdownContent(
            focusManager = focusManager,
            focusRequester = focusRequester,
            keyboardController = keyboardController,
            items = items,
            onExpandedChange = onExpandedChange,
            onItemSelected = onItemSelected,
            scope = scope,
            item = selected ?: items[0],
            enabled = expanded,
        )(this)
    }
}
