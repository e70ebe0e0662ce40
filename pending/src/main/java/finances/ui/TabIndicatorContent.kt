/*
 * Draws a tab row with one tab per FinanceTab entry and a 2 dp underline in the theme's primary
 * color under the selected tab.
 */
package finances.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun TabIndicatorContent(
    tabs: FinanceTab
) {
    // The selection and the indicator both use tabs.ordinal, so tab positions match only while the
    // loop below adds tabs in enum declaration order.
    TabRow(
        selectedTabIndex = tabs.ordinal,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[tabs.ordinal]),
                height = 2.dp,
                color = MaterialTheme.colors.primary
            )
        },
    ) {
        FinanceTab.entries.forEach { tab ->
            CustomTab(tab)
        }
    }
}
