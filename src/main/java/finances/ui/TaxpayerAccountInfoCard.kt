/*
 * Lays out a taxpayer summary row: an icon, a label with the formatted debt amount beneath it, and
 * a trailing chevron.
 */
package finances.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contract.formatPrice
import app.chart.BodyText
import app.chart.HeadlineText
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo

@Composable
fun TaxpayerAccountInfoCard(accountInfo: RWorkmanTaxpayerAccountInfo?) {
    Row(modifier = Modifier.padding(20.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically, content = {
            Image(painter = painterResource(R.drawable.ic_taxpayer), contentDescription = stringResource(R.string.taxpayer_icon_description), modifier = Modifier.size(40.dp))
            Column(modifier = Modifier.weight(1f), content = {
                    BodyText(stringResource(R.string.taxpayer_balance_label))
                    HeadlineText(formatPrice(accountInfo?.debtAmount ?: 0.0f))
            })
            Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = stringResource(R.string.taxpayer_account_description))
    })
}
