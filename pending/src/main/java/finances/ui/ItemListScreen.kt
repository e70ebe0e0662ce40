/*
 * Stacks a top bar over a tab row whose tabs come from InviteOptionList, with the selection held
 * by the caller. selectedIndex drives both the highlighted tab and the indicator's position, and
 * taps go back out through onOptionSelected.
 */
package finances.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tabs.TabItem
import app.chart.TopAppBar as TopBar

@Composable
internal fun ItemListScreen(
    onBackPressed: () -> Unit,
    selectedIndex: Int,
    options: List<TabItem>,
    onOptionSelected: (Int) -> Unit
) {
    Column {
        TopBar(
            title = stringResource(R.string.item_list_title),
            onBackPressed = onBackPressed,
            elevation = 0.dp,
        )

        TabRow(
            selectedTabIndex = selectedIndex,
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[selectedIndex]))
            },
        ) {
            InviteOptionList(
                options = options,
                selectedIndex = selectedIndex,
                onOptionClick = onOptionSelected
            )
        }
    }
}
