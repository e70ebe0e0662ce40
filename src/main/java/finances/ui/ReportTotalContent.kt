/*
 * Shows the year's earnedTotal formatted by formatPrice, or an empty string when the report or its
 * total is null.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.chart.BodyText
import app.contract.formatPrice
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport

@Composable
fun AnimatedVisibilityScope.ReportTotalContent(report: RWorkmanFinanceYearlyReport?) {
    BodyText(report?.total?.let { formatPrice(it.earnedTotal) }.orEmpty())
}
