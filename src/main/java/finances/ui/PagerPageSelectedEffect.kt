package finances.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport

/**
 * Requests loading of a page's year when that page composes without a report.
 */
@Composable
fun PagerPageSelectedEffect(
    report: RWorkmanFinanceYearlyReport?,
    onPageSelected: (Int) -> Unit,
    page: Int,
) {
    // Keyed on report: reruns only when it changes, so loading notifies once per missing value.
    LaunchedEffect(report) {
        // Only notify while the report for this year is still missing.
        if (report == null) {
            onPageSelected(page)
        }
    }
}
