/*
 * Hands the edit and sign callbacks to ActionButtons by position, edit first.
 */
package document

import androidx.compose.runtime.Composable

@Composable
fun DocumentBodyWrapper(
    onEdit: () -> Unit,
    onSign: () -> Unit
) {
    ActionButtons(onEdit, onSign)
}
