/*
 * Returns row content that shows how many jobs the snapshot list holds as text. Because size is
 * read during composition, the text recomposes when the list changes.
 */
package finances.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.dravitia.mobile.core_data.data.remote.response.RJob

internal fun JobSignCountBadge(
    jobs: SnapshotStateList<RJob>,
): @Composable RowScope.() -> Unit = {
    Text(jobs.size.toString())
}
