/*
 * Public entry point that forwards the suggestions, current selection and both callbacks unchanged
 * to NpdFormContent.
 */
package app.ui.workman

import androidx.compose.runtime.Composable
import app.forms.NpdBankInfo

@Composable
fun DocumentSelectionContent(
    suggestions: List<NpdBankInfo>,
    selectedItem: NpdBankInfo?,
    onItemSelected: (NpdBankInfo) -> Unit,
    onDismiss: () -> Unit
) {
    NpdFormContent(suggestions, selectedItem, onItemSelected, onDismiss)
}
