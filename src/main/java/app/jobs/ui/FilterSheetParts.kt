/*
 * Adapts the job filter sheet's pieces to the components that draw them. The list adapter reorders
 * its arguments for the builder, moving allServices from first to after onRetry. The budget item
 * and the group section pass their state and callbacks through to FilterSection and BudgetFilter.
 * The action row gives both buttons one enabled flag.
 */
package app.jobs.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.HeadlineText
import filters.Budget
import filters.RJobListFilters
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RService

/** The filter sheet's list as ServiceSelectionScreen calls it, handed to the builder's own order. */
internal fun LazyListScope.ServicesListBuilder(
    allServices: List<RService>,
    state: RJobListFilters,
    onFilterChange: (Budget) -> Unit,
    loading: MutableState<Boolean>,
    query: String,
    onQueryChange: (String) -> Unit,
    accounts: List<RAccountList>,
    onAccountClick: (RAccountList?) -> Unit,
    isRefreshing: MutableState<Boolean>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onServiceCheck: (RService, Boolean) -> Unit,
) = ServicesListBuilder(
    state, onFilterChange, loading, query, onQueryChange, accounts, onAccountClick, isRefreshing,
    onBack, onRetry, allServices, onServiceCheck,
)

/** The budget item of the filter sheet; the state holds whether its menu is open. */
internal class ReasonInputItem(
    val filters: RJobListFilters,
    val onSelectionChange: (Budget) -> Unit,
    val expanded: MutableState<Boolean>,
) : @Composable (LazyItemScope) -> Unit {
    // BudgetFilter's selection is narrowed to its budget field before it reaches
    // onSelectionChange. The menu's open flag is read from expanded and written back to it, so its
    // state lives as long as the caller keeps the same MutableState.
    @Composable
    override fun invoke(scope: LazyItemScope) =
        BudgetFilter(filters.budget, { onSelectionChange(it.budget) }, expanded.value) { expanded.value = it }
}

/** The header above the group's services. */
internal object ServiceFormContents {
    /**
     * Held as a val of an object, so the same lambda instance is handed out on every use.
     */
    val servicesHeaderContent: @Composable LazyItemScope.() -> Unit = {
        HeadlineText(stringResource(R.string.jobs_filter_services_title), Modifier.padding(16.dp, 12.dp))
    }
}

/** The service group section: the chosen group's name (or a prompt) opens the groups; the clear button drops it. */
@Composable
internal fun SearchPlaceholder(name: String, onClick: () -> Unit, onClear: () -> Unit) {
    // An empty name means no group is chosen, and FilterSection receives that together with
    // onClear.
    FilterSection(stringResource(R.string.jobs_filter_group_title), name.isEmpty(), onClear) {
        // With an empty name the row shows the choose prompt instead; a tap opens the groups
        // either way.
        ItemRow(name.ifEmpty { stringResource(R.string.jobs_filter_group_choose) }, onClick)
    }
}

/** One tappable line of text in a filter section. */
@Composable
internal fun ItemRow(text: String, onClick: () -> Unit) {
    BodyText(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp))
}

/** The filter sheet's actions: clear all and apply. */
@Composable
internal fun ActionRow(onConfirmClick: () -> Unit, onCancelClick: () -> Unit, visible: Boolean) {
    // The two buttons split the width equally through weight 1f each.
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        // The visible flag is used as the enabled state of both buttons, so false greys them out
        // instead of removing them.
        TextButton(onCancelClick, Modifier.weight(1f), enabled = visible) { Text(stringResource(R.string.sheet_clear_all)) }
        Button(onConfirmClick, Modifier.weight(1f), enabled = visible) { Text(stringResource(R.string.sheet_apply)) }
    }
}
