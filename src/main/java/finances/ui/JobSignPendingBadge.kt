/*
 * Returns row content that shows jobsState.itemCount as text. The count is read from
 * LazyPagingItems during composition, so the badge updates as the paging data changes.
 */
package finances.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import ru.dravitia.mobile.core_data.data.remote.response.RJob

internal fun JobSignPendingBadge(
    jobsState: LazyPagingItems<RJob>,
): @Composable RowScope.() -> Unit = {
    Text(jobsState.itemCount.toString())
}
