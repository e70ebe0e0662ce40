/*
 * Filled button with two jobs, disabled while loading. With signing mode on and something
 * selected, it submits the selection. Otherwise it turns signing mode on and selects every loaded
 * job, so a later press submits them.
 */
package finances.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.feature_home.ui.vm.JobSignTabViewModel
import app.ui.actions.FilledIconButton as QugoPositiveButton

@Composable
fun SignTabSubmitAction(
    model: JobSignTabViewModel,
    items: MutableList<RJob>,
    pagingItems: LazyPagingItems<RJob>,
    hasSelection: Boolean,
    isLoading: Boolean
) = QugoPositiveButton(
    onClick = {
        if (hasSelection && items.isNotEmpty()) {
            model.submitSelected()
        } else {
            // Выбираем все загруженные работы
            val yearsItems = pagingItems.itemSnapshotList.items
            model.isSigning.value = true
            // Clearing before addAll keeps already selected jobs from being added twice.
            items.clear()
            items.addAll(yearsItems)
        }
    },
    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
    enabled = !isLoading,
    content = {
        SignTabPositiveButtonContent(hasSelection, items, pagingItems)
    }
)
