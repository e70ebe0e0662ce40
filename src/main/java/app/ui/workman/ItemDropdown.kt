/*
 * Emits one menu item per bank entry, labelled by StringMenuItem; a click runs ItemSelectAction,
 * which reports the entry and then clears focus.
 */
package app.ui.workman

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import app.forms.NpdBankInfo

@Composable
fun ItemDropdown(items: List<NpdBankInfo>, onSelect: (NpdBankInfo) -> Unit, controller: FocusManager) {
    for (item in items) {
        DropdownMenuItem(onClick = { ItemSelectAction(onSelect, item, controller) }) {
            StringMenuItem(item)
        }
    }
}
