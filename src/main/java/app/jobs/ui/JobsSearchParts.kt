/*
 * Draws the job list's search bar and the service filter screens. Text changes go up through
 * onTitleChanged, and the title filter is applied only from the keyboard's search action. A group
 * tapped in ServiceGroupListSection goes to onServiceClick. ServiceFilterBody then draws that
 * group's services with their check state taken from checkedServices, which the caller owns and
 * updates through onCheckChanged. The apply button passes no selection, so the caller applies what
 * it holds.
 */
package app.jobs.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.chart.TopAppBar
import filters.RJobListFilters
import ru.dravitia.mobile.core_data.data.remote.response.RService
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull

/**
 * The job list's top bar content: the title field (the keyboard's search action applies it) and
 * the filters button, which shows how many filters are set.
 */
@Composable
internal fun JobsSearchBar(
    title: String,
    onTitleChanged: (String) -> Unit,
    focusManager: FocusManager,
    applyTitleFilter: () -> Unit,
    filters: RJobListFilters,
    onFiltersClick: () -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Typing only updates the title. On the search action, focus is cleared first, which hides
        // the keyboard, and applyTitleFilter runs after.
        TextField(
            value = title,
            onValueChange = onTitleChanged,
            modifier = Modifier.weight(1f),
            placeholder = { Text(stringResource(R.string.jobs_search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus(); applyTitleFilter() }),
        )
        // Zero shows the plain filters title, and any positive count, for example 3, shows the
        // count string filled with that number.
        val count = filters.count(true)
        // The text colour is onPrimary so the button reads on the top bar's primary background.
        TextButton(onClick = onFiltersClick, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary)) {
            Text(if (count > 0) stringResource(R.string.jobs_filters_count, count) else stringResource(R.string.filters_screen_title))
        }
    }
}

/** A top bar with a back button; a null title shows none. */
@Composable
internal fun BackTopBar(title: String?, onBackPressed: () -> Unit, variant: Int) {
    // A null title becomes an empty string, so the bar shows only the back button.
    TopAppBar(title = title ?: "", onBackPressed = onBackPressed)
}

/** The service groups, one row each; tapping a row picks its group. */
@Composable
internal fun ServiceGroupListSection(
    services: List<RServiceGroupFull>,
    onServiceClick: (RServiceGroupFull) -> Unit,
) {
    // Rows are keyed by position, since no key is given.
    LazyColumn {
        items(services) { group ->
            Text(group.name, Modifier.fillMaxWidth().clickable { onServiceClick(group) }.padding(16.dp))
        }
    }
}

/** The group's services with a check box each, and the button that applies the choice. */
internal class ServiceFilterBody(
    private val onApplyClick: () -> Unit,
    private val group: RServiceGroupFull?,
    private val checkedServices: List<RService>,
    private val onCheckChanged: (RService, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column {
            // Weight 1f gives the list the height left over, which keeps the apply button below it
            // at the bottom.
            LazyColumn(Modifier.weight(1f)) {
                // A null group gives an empty list, so only the apply button shows.
                items(group?.services.orEmpty()) { service ->
                    val checked = service in checkedServices
                    // Tapping anywhere on the row sends the opposite of the current state. Check
                    // state comes from membership in checkedServices by equality, and a changed
                    // row shows its new state only after the caller updates that list.
                    Row(
                        Modifier.fillMaxWidth().clickable { onCheckChanged(service, !checked) }.padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The check box itself reports its new value directly.
                        Checkbox(checked, { onCheckChanged(service, it) })
                        Text(service.name)
                    }
                }
            }
            // The selection is not passed with the tap; the caller applies what it has collected
            // from onCheckChanged.
            Button(onApplyClick, Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.sheet_apply))
            }
        }
    }
}
