/*
 * Forwards every argument unchanged to ItemListScreen and adds no state or behaviour of its own;
 * only the parameter order differs.
 */
package finances.ui

import androidx.compose.runtime.Composable
import tabs.TabItem

@Composable
internal fun ItemListScreenUpdater(
    onBackPressed: () -> Unit,
    options: List<TabItem>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit
) {
    ItemListScreen(
        onBackPressed = onBackPressed,
        selectedIndex = selectedIndex,
        options = options,
        onOptionSelected = onOptionSelected
    )
}
