/*
 * Draws one tab per title for a tab row driven by a shared PagerState, so tabs both show and
 * change the pager's page.
 */
package finances.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.colors.AppTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabItemsContent(
    items: List<String>,
    tabState: PagerState,
    scope: CoroutineScope
) {
    // Selection is read from the pager, not set on click, so the highlight moves only once the
    // scroll changes currentPage; animateScrollToPage suspends, hence the launch in the caller's
    // scope.
    items.forEachIndexed { index, title ->
        Tab(
            selected = tabState.currentPage == index,
            onClick = {
                scope.launch {
                    tabState.animateScrollToPage(index)
                }
            },
            text = { Text(text = title) },
            selectedContentColor = MaterialTheme.colors.primary,
            unselectedContentColor = AppTheme.colors.textSecondary
        )
    }
}
