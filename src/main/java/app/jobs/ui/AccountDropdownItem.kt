/*
 * Turns the job-list filter state into a lazy-list item that draws CompanyFilter with the label,
 * the text callback, the account list and the account currently selected in the filters.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import filters.RJobListFilters
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

class AccountDropdownItem(
  val label: String, val onTextChange: (String) -> Unit,
  val accounts: List<RAccountList>, val state: RJobListFilters,
  val onAccountSelect: (RAccountList?) -> Unit, val expanded: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
  /**
   * The expanded flag is read from the shared MutableState and written back to it, so the caller
   * that owns that state sees every open or close the filter reports.
   */
  @Composable override fun invoke(scope: LazyItemScope) = CompanyFilter(
    filterText = label, onTextChange, accounts, state.account, onAccountSelect, expanded.value
  ) { expanded.value = it }
}
