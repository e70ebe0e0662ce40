/*
 * Renders one dropdown menu entry per receipt variant, in list order. Each entry shows the
 * variant's title through DropdownItemContent, and a click runs OfferSelectAction with the select
 * callback, that item and the scope.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import app.receipt.ReverseReceiptVariant

class ServiceItemsDropdown(
  val items: List<ReverseReceiptVariant>,
  val onItemSelect: (ReverseReceiptVariant) -> Unit, val scope: b0.j_2,
) : @Composable (ColumnScope) -> Unit {
  /**
   * An empty items list emits no menu entries.
   */
  @Composable
  override fun invoke(receiver: ColumnScope) = items.forEach { item ->
    DropdownMenuItem(
      onClick = OfferSelectAction(onItemSelect, item, scope),
      content = DropdownItemContent(item),
    )
  }
}
