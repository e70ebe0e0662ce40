/*
 * Reports the chosen entry to the callback first, then clears focus without forcing it.
 */
package app.ui.workman

import androidx.compose.ui.focus.FocusManager
import app.forms.NpdBankInfo

fun ItemSelectAction(onSelect: (NpdBankInfo) -> Unit, item: NpdBankInfo, controller: FocusManager) {
    onSelect(item)
    controller.clearFocus(false)
}
