/*
 * Draws a 2 dp secondary indicator under the tab that matches the pager's current page.
 */
package finances.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TabIndicatorContent2(tabPositions: List<TabPosition>, pagerState: PagerState) {
    // tabPositions needs an entry for every page, because currentPage indexes it directly and an
    // index past its end throws.
    val tabIndicatorModifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]) }
    TabRowDefaults.SecondaryIndicator(modifier = tabIndicatorModifier, height = 2.dp, color = MaterialTheme.colorScheme.e())
}
