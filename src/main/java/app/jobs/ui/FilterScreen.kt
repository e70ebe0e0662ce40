/*
 * Builds the job filter UI in Compose. FilterSheet puts ServiceSelectionScreen in a Scaffold under
 * a titled top bar and forwards every filter value and callback to it. BudgetFilter, CompanyFilter
 * and JobNameFilter each wrap their input in FilterSection, which shows a title row with a fading
 * delete button while the filter is set, followed by the input content. Each filter defines its
 * own unset test, which both hides the button and fixes what clearing sends back: the all-budgets
 * preset, a null account, or the caller's onClear.
 */
package app.jobs.ui

import filters.Budget
import filters.RJobListFilters
import filters.NamedBudget
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RService
import app.chart.HeadlineText
import app.chart.TopAppBar
import app.ui.actions.TextIconButton
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeps no state of its own, so every change leaves through a callback and returns through these
 * parameters on the next recomposition.
 */
@Composable
internal fun FilterSheet(
    onBackPressed: () -> Unit,
    filters: RJobListFilters,
    onBudgetFilterChanged: (Budget) -> Unit,
    companyInputValue: String,
    onCompanyInputValueChange: (String) -> Unit,
    companyFilterVariants: List<RAccountList>,
    onCompanyFilterChange: (RAccountList?) -> Unit,
    onServiceGroupClear: () -> Unit,
    onServiceGroupClick: () -> Unit,
    checkedServices: List<RService>,
    onCheckChanged: (RService, Boolean) -> Unit,
    onClearAll: () -> Unit,
    onApply: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.filters_screen_title),
                onBackPressed = onBackPressed
            )
        },
    ) { paddingValues ->
        Surface(
            modifier = Modifier
                .padding(paddingValues),
        ) {
            // Names change across this call, e.g. companyInputValue becomes title and
            // checkedServices becomes services, so the pairing must be kept aligned when either
            // signature changes.
            ServiceSelectionScreen(
                state = filters,
                onItemClick = onBudgetFilterChanged,
                title = companyInputValue,
                onQueryChange = onCompanyInputValueChange,
                accounts = companyFilterVariants,
                onAccountSelect = onCompanyFilterChange,
                onServiceGroupClick = onServiceGroupClick,
                onServiceGroupClear = onServiceGroupClear,
                services = checkedServices,
                onServiceToggle = onCheckChanged,
                onClearAll = onClearAll,
                onApply = onApply,
            )
        }

    }
}

/**
 * Selection is carried as the current Budget, matched against a fixed preset list by equality to
 * decide which preset to display.
 */
@Composable
internal fun BudgetFilter(
    budget: Budget,
    onBudgetChange: (NamedBudget) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Preset 0, Budget(null, null), doubles as the cleared state; the others are min-max ranges
    // such as 1000f to 2000f. remember has no keys, so labels are read from the context once, at
    // first composition.
    val allBudgets = remember {
        listOf(
            NamedBudget(Budget(null, null), context.getString(R.string.filter_budgets_key_all)),
            NamedBudget(Budget(100f, 1000f), context.getString(R.string.filter_budgets_key_100_1000)),
            NamedBudget(Budget(1000f, 2000f), context.getString(R.string.filter_budgets_key_1000_2000)),
            NamedBudget(Budget(2000f, 5000f), context.getString(R.string.filter_budgets_key_2000_5000)),
            NamedBudget(Budget(5000f, 10000f), context.getString(R.string.filter_budgets_key_5000_10000)),
            NamedBudget(Budget(10000f, 1000000f), context.getString(R.string.filter_budgets_key_10000_more)),
        )
    }
    // Falls back to the "all budgets" entry when the current budget is not one of the presets
    val type = allBudgets.firstOrNull { it.budget == budget } ?: allBudgets[0]

    // collapsed holds only when both bounds are null, so Budget(100f, 1000f) shows the delete
    // button and clicking it sends allBudgets[0]. The onItemSelected mapping uses first, which
    // throws NoSuchElementException if a reported Budget equals no preset.
    FilterSection(
        title = stringResource(R.string.filter_budget_title),
        collapsed = budget.min == null && budget.max == null,
        onClick = {
            focusManager.clearFocus()
            onBudgetChange(allBudgets[0])
        },
        content = {
            ItemListContent(
                focusManager = focusManager,
                focusRequester = focusRequester,
                keyboardController = keyboardController,
                items = allBudgets,
                onExpandedChange = onExpandedChange,
                onItemSelected = { budget -> onBudgetChange(allBudgets.first { it.budget == budget }) },
                scope = scope,
                selected = type,
                expanded = expanded,
            )
        }
    )
}

/**
 * Account picker with a free-text query; a null filterVariants list is shown as empty, and a null
 * selectedVariant means no account filter.
 */
@Composable
internal fun CompanyFilter(
    filterText: String,
    onFilterTextChanged: (String) -> Unit,
    filterVariants: List<RAccountList>?,
    selectedVariant: RAccountList?,
    onFilterVariantSelected: (RAccountList?) -> Unit,
    expanded: Boolean,
    onFilterVariantChanged: (Boolean) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Clearing sends null before dropping focus; AccountListContent returns a function, which is
    // invoked inside content to emit the list.
    FilterSection(
        title = stringResource(R.string.account_list_screen_title),
        collapsed = selectedVariant == null,
        onClick = {
            onFilterVariantSelected(null)
            focusManager.clearFocus()
        },
        content = {
            AccountListContent(
                focusManager = focusManager,
                focusRequester = focusRequester,
                label = filterText,
                accounts = filterVariants.orEmpty(),
                onQueryChange = onFilterTextChanged,
                onSelectedChange = onFilterVariantChanged,
                onAccountSelect = onFilterVariantSelected,
                expanded = expanded,
            )()
        }
    )
}

@Composable
internal fun JobNameFilter(
    name: String,
    onSelectedChange: () -> Unit,
    onClear: () -> Unit,
) {
    // An empty name counts as unset; the row shows the name and calls onSelectedChange, while the
    // delete button calls onClear directly.
    FilterSection(
        title = stringResource(R.string.filter_job_name_title),
        collapsed = name.isEmpty(),
        onClick = onClear,
        content = {
            ItemRow(name, onSelectedChange)
        }
    )
}

/**
 * Emits the header Row and then content as two siblings, so how they stack depends on the caller's
 * layout, such as a Column.
 */
@Composable
internal fun FilterSection(
    title: String,
    collapsed: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // defaultMinSize keeps the header at least 48dp tall whether or not the delete button is
    // visible.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
            )
            .defaultMinSize(minHeight = 48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left over, pushing the button to the row's end.
        HeadlineText(
            text = title,
            modifier = Modifier.weight(1f),
        )
        // The button fades in and out over 300 ms as collapsed changes.
        AnimatedVisibility(
            visible = !collapsed,
            enter = fadeIn(animationSpec = tween(300)),
            exit = fadeOut(animationSpec = tween(300)),
            label = "AnimatedVisibilityFade",
        ) {
            TextIconButton(
                onClick = onClick,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.error),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = stringResource(R.string.sheet_clear_all),
                )
            }
        }
    }
    content()
}
