/*
 * Renders one finance report item as a lazy list entry by passing it straight to ReportItemCard.
 */
package finances.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceReportItem

@Composable
internal fun LazyItemScope.FinanceReportItemRow(
    item: RWorkmanFinanceReportItem,
) {
    ReportItemCard(
        item = item,
    )
}
