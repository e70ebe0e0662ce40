/*
 * Lays out a horizontal pager whose pages are drawn by YearPagerPage. YearPagerPage maps each page
 * index to a year, reads that year's report from reportsByYear, and calls onPageSelected with the
 * year while its report is missing. pagerState sets the page count, which must not exceed
 * yearsState.years, because each page indexes that list.
 */
package finances.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.async.Async
import feature.home.navigation2.FinancesArgs
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FinancesYearsPager(
    pagerState: PagerState,
    yearsState: FinancesArgs,
    reportsByYear: Map<Int, Async<RWorkmanFinanceYearlyReport>>,
    onPageSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
    ) { page ->
        YearPagerPage(page, yearsState, reportsByYear, onPageSelected)
    }
}
