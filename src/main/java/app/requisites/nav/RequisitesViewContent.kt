/*
 * Read-only view of the saved bank requisites: account number, BIK and bank name, each as a label
 * and its value, with a button below. Null payment details show a dash in all three places. The
 * button only calls onSignClick and changes nothing itself.
 */
package app.requisites.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.LabelText
import app.chart.TopAppBar
import app.config.WorkmanType
import app.ui.actions.FilledIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails

/**
 * The saved bank requisites, read-only: account, BIK and bank, with the button that opens the
 * edit form.
 */
@Composable
internal fun RequisitesViewContent(
    navigateUp: () -> Unit,
    validator: WorkmanType?,
    paymentDetails: RWorkmanPaymentDetails?,
    onSignClick: () -> Unit,
) {
    Column {
        TopAppBar(title = stringResource(R.string.my_requisites_link), onBackPressed = navigateUp)
        // spacedBy applies to every child, and each Field adds two children, so a label and its
        // value are also 8 dp apart.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Field(stringResource(R.string.checking_account), paymentDetails?.accountNumber)
            Field(stringResource(R.string.profile_requisites_bik), paymentDetails?.bankBik)
            Field(stringResource(R.string.profile_requisites_bank), paymentDetails?.bankName)
            // Full width, so it spans the padded column under the fields.
            FilledIconButton(onClick = onSignClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.profile_requisites_change))
            }
        }
    }
}

@Composable
private fun Field(label: String, value: String?) {
    LabelText(label)
    // Only null becomes the dash; an empty string is shown as empty text.
    BodyText(value ?: "—")
}
