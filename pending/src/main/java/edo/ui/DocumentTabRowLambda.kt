package edo.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import app.chart.TopAppBar
import app.theme.colors.AppPalette

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DocumentTabRowLambda (
  onClick: () -> Unit,
  pagerState: PagerState,
  tabTitles: List<String>,
  scope: CoroutineScope,
)  {
  Column {
    TopAppBar(
      title = stringResource(id = R.string.app_name),
      onBackPressed = onClick,
      elevation = 0.dp,
    )
    ScrollableTabRow(
      selectedTabIndex = pagerState.currentPage,
      backgroundColor = MaterialTheme.colors.surface,
      contentColor = MaterialTheme.colors.onSurface,
      edgePadding = 0.dp,
      indicator = { tabPositions: List<TabPosition> ->
        TabRowDefaults.Indicator(modifier = Modifier.tabIndicatorOffset(currentTabPosition = tabPositions[pagerState.currentPage]), height = 2.dp, color = MaterialTheme.colors.primary,)
      },
      tabs = {
        tabTitles.forEachIndexed { index: Int, title: String ->
          Tab(
            selected = pagerState.currentPage == index,
            onClick = { scope.launch { pagerState.animateScrollToPage(page = index) } },
            text = { Text(text = title.uppercase(Locale.ROOT),) },
            selectedContentColor = MaterialTheme.colors.primary,
            unselectedContentColor = AppPalette.extendedColorsLocal.current.onSurfaceGray,
          )
        }
      },
    )
  }
}
