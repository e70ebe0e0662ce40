/*
 * Lays out the filter sheet as a weighted lazy list above an animated action row. The internal
 * function maps its parameters onto a private data class of the same name and invokes it at once.
 * The class keeps a loading flag and an isRefreshing flag in remembered state and hands both to
 * ServicesListBuilder along with the filter data and callbacks. The action row collapses with a
 * 300 ms shrink-and-fade whenever isRefreshing is true.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import filters.Budget
import filters.RJobListFilters
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList
import ru.dravitia.mobile.core_data.data.remote.response.RService

/**
 * Holds every input as a field for the composable body. The function maps onServiceGroupClear to
 * onRetryClick, onServiceGroupClick to onBack, the title string to onQueryChange and onClearAll to
 * onCancelClick.
 */
private data class ServiceSelectionScreen(
    val filterState: RJobListFilters,
    val onFilterChange: (Budget) -> Unit,
    val onQueryChange: String,
    val onQueryValueChange: (String) -> Unit,
    val accounts: List<RAccountList>,
    val onAccountClick: (RAccountList?) -> Unit,
    val onRetryClick: () -> Unit,
    val onBack: () -> Unit,
    val allServices: List<RService>,
    val onServiceCheck: (RService, Boolean) -> Unit,
    val onConfirmClick: () -> Unit,
    val onCancelClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column {
            // Both flags are created within this Column and start false. The holders themselves go
            // only to ServicesListBuilder, so any change to them originates there.
            val loading = remember { mutableStateOf(false) }

            val isRefreshing = remember { mutableStateOf(false) }

            // weight(1f) gives the list the height left after the action row, keeping the row
            // pinned below while the list scrolls. The 8dp bottom padding keeps the last item off
            // the row.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(bottom = 8.dp)
            ) {
                ServicesListBuilder(
                    state = filterState,
                    onFilterChange = onFilterChange,
                    loading = loading,
                    query = onQueryChange,
                    onQueryChange = onQueryValueChange,
                    accounts = accounts,
                    onAccountClick = onAccountClick,
                    isRefreshing = isRefreshing,
                    onBack = onBack,
                    onRetry = onRetryClick,
                    allServices = allServices,
                    onServiceCheck = onServiceCheck
                )
            }

            // Read here so the composition observes the flag. For example, when isRefreshing turns
            // true the row hides and the weighted list grows into the freed height.
            val isActionRowVisible = !isRefreshing.value
            // Enter fades in while expanding from the top edge, and exit shrinks toward the top
            // while fading out, each over 300 ms.
            AnimatedVisibility(
                visible = isActionRowVisible,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
                exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
                label = "AnimatedVisibilityVertical"
            ) {
                // The row also receives the same flag that drives the animation.
                ActionRow(
                    onConfirmClick = onConfirmClick,
                    onCancelClick = onCancelClick,
                    visible = isActionRowVisible
                )
            }
        }
    }
}

/**
 * The filter sheet's body: budget, company, service group and its services, with the apply and
 * clear-all actions below.
 */
@Composable
internal fun ServiceSelectionScreen(
    services: List<RService>,
    state: RJobListFilters,
    onItemClick: (Budget) -> Unit,
    title: String,
    onQueryChange: (String) -> Unit,
    accounts: List<RAccountList>,
    onAccountSelect: (RAccountList?) -> Unit,
    onServiceGroupClick: () -> Unit,
    onServiceGroupClear: () -> Unit,
    onServiceToggle: (RService, Boolean) -> Unit,
    onClearAll: () -> Unit,
    onApply: () -> Unit,
) = ServiceSelectionScreen(
    filterState = state,
    onFilterChange = onItemClick,
    onQueryChange = title,
    onQueryValueChange = onQueryChange,
    accounts = accounts,
    onAccountClick = onAccountSelect,
    onRetryClick = onServiceGroupClear,
    onBack = onServiceGroupClick,
    allServices = services,
    onServiceCheck = onServiceToggle,
    onConfirmClick = onApply,
    onCancelClick = onClearAll,
)()
