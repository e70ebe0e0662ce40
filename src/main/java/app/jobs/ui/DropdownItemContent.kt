/*
 * Draws a dropdown entry's label as plain Text showing the receipt variant's title. The row scope
 * is not used.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.receipt.ReverseReceiptVariant

class DropdownItemContent(val item: ReverseReceiptVariant) : @Composable (RowScope) -> Unit {
  @Composable override fun invoke(scope: RowScope) = Text(
    text = item.title
  )
}
