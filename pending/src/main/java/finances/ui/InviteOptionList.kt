/*
 * Draws one tab per option, labelled with its upper-cased title and marked selected when its index
 * equals selectedIndex; a tap reports that index to onOptionClick.
 */
package finances.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import tabs.TabItem
import app.theme.colors.AppPalette.extendedColorsLocal

@Composable
internal fun InviteOptionList(
    options: List<TabItem>,
    selectedIndex: Int,
    onOptionClick: (Int) -> Unit,
) {
    // Nothing is stored here, so a tapped tab only looks selected once the caller passes the new
    // index back in.
    options.forEachIndexed { index, option ->
        Tab(
            selected = selectedIndex == index,
            onClick = { onOptionClick(index) },
            text = { UppercaseLabel(option.titleRes) },
            selectedContentColor = MaterialTheme.colors.primary,
            unselectedContentColor = extendedColorsLocal.current.itemDeepRed,
        )
    }
}
