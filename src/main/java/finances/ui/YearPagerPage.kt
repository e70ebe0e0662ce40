/*
 * Renders one pager page. It turns the page index into a year, looks up that year's loaded report,
 * and passes both to PagerPageSelectedEffect and YearlyReportCard.
 */
package finances.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.async.Async
import feature.home.navigation2.FinancesArgs
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerScope.YearPagerPage(
    pageIndex: Int,
    yearsState: FinancesArgs,
    reportsByYear: Map<Int, Async<RWorkmanFinanceYearlyReport>>,
    onPageSelected: (Int) -> Unit,
) {
    // pageIndex must fall within yearsState.years. page holds the year value, not the index, and
    // onPageSelected receives that year.
    val page = yearsState.years[pageIndex]
    // Both a missing map entry and an Async without a value give null here.
    val report = reportsByYear[page]?.lazyValue?.value

    PagerPageSelectedEffect(report, onPageSelected, page)

    YearlyReportCard(page, report)
}
