/*
 * Lays out the finances screen header: a flat top app bar above a scrollable tab row. The same
 * PagerState feeds the row's selected index, its indicator and every tab, so all three follow
 * whichever page the pager shows.
 */
package finances.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.TopAppBar
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabScreenContent(
    onAction: () -> Unit,
    tabState: PagerState,
    items: List<String>,
    scope: CoroutineScope
) {
    Column {
        TopAppBar(
            title = stringResource(id = R.string.screen_title_finances),
            onBackClicked = onAction,
            elevation = 0.dp
        )
        // Zero edge padding lets the first tab start flush with the screen edge; selectedTabIndex
        // must stay within the items list, since it comes straight from the pager's page.
        ScrollableTabRow(
            selectedTabIndex = tabState.currentPage,
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface,
            edgePadding = 0.dp,
            indicator = { TabIndicatorContent2(tabState = tabState) },
            tabs = { TabItemsContent(items = items, tabState = tabState, scope = scope) }
        )
    }
}
