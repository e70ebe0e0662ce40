/*
 * Adds one lazy-list item that renders StatisticsSection from the observed yearly report state and
 * passes the spacing value through unchanged.
 */
package finances.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport

internal fun LazyListScope.renderYearlyReport(
    reportState: State<RWorkmanFinanceYearlyReport?>,
    spacing: Float,
) {
    item {
        StatisticsSection(
            reportState = reportState,
            spacing = spacing,
        )
    }
}
