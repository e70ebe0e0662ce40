/*
 * Builds the page lambda for a pager of finance tabs. Each page index is looked up in tabs, and
 * that tab's ordinal picks the section, so the list sets page order and the enum sets content. The
 * summary, report state and spacing feed the first two sections, while account info and onRetry
 * feed the third.
 */
package finances.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.paging.lazy.UiState
import feature.home.navigation2.FinancesArgs
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import ru.dravitia.mobile.feature_home.data.local.FinancesTab

internal fun WorkmanTabPagerContent(
    tabs: List<FinancesTab>,
    summaryState: FinancesArgs,
    yearlyReport: UiState<RWorkmanFinanceYearlyReport>,
    spacing: Float,
    taxpayerAccountInfo: UiState<RWorkmanTaxpayerAccountInfo>,
    onRetry: () -> Unit,
): @Composable PagerScope.(Int) -> Unit = { page ->
    // Each tab position selects its own page content
    when (tabs[page].ordinal) {
        // page must be a valid index into tabs, or the list lookup throws before any content is
        // chosen.
        0 -> GeneralTabContent(summaryState, yearlyReport, spacing)
        1 -> StatisticsSection(yearlyReport, spacing)
        // Only this branch receives onRetry, and any ordinal above 2 renders an empty page.
        2 -> TaxAccountSection(taxpayerAccountInfo, onRetry)
        else -> {}
    }
}
