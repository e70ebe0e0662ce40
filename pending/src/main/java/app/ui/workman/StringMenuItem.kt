package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.forms.NpdBankInfo

@Composable
fun StringMenuItem(item: NpdBankInfo) {
    // Uses the item's debugName as a string resource id.
    Text(text = stringResource(item.debugName))
}
