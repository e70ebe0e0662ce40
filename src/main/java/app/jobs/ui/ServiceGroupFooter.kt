/*
 * Lazy-list item that renders SearchPlaceholder named after the filters' selected service group,
 * passing dismiss and sign callbacks through.
 */
package app.jobs.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import filters.RJobListFilters

class ServiceGroupFooter(
  val state: RJobListFilters, val onDismiss: () -> Unit, val onSign: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
  /**
   * The name is empty when no group is selected or the group has no name.
   */
  @Composable override fun invoke(scope: LazyItemScope) = SearchPlaceholder(
    name = state.serviceGroup?.name.orEmpty(), onDismiss, onSign
  )
}
