/*
 * Shows the button label in upper case, taking the entry's own button string resource or, when the
 * entry is null, the default positive label.
 */
package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.forms.NpdBankInfo
import ru.dravitia.mobile.feature_stepper.R

@Composable
fun PositiveButtonLabel(item: NpdBankInfo?) {
    val label = stringResource(item?.button ?: R.string.npd_bank_picker_positive)
    Text(text = label.uppercase())
}
