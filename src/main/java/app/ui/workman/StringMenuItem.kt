/*
 * Menu row content for ItemDropdown: a single text resolved from the entry's string resource.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.forms.NpdBankInfo

@Composable
fun StringMenuItem(item: NpdBankInfo) {
    // Shows the item's name resource.
    Text(text = stringResource(item.nameRes))
}
