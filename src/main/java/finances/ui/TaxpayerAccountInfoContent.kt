/*
 * Adds one lazy-list row that pairs a balance title with the account's formatted bonus amount,
 * which is read from an observed state.
 */
package finances.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.SmallBodyText
import app.contract.formatPrice
import ru.dravitia.mobile.feature_home.R
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo

private fun LazyListScope.renderTaxpayerAccountInfo(
    accountState: State<RWorkmanTaxpayerAccountInfo?>,
) {
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            SmallBodyText(text = stringResource(R.string.home_finances_balance_card_title))

            // Reading value inside the item ties this row to the state, so it recomposes when the
            // account info arrives; until then the null account formats as zero.
            val account = accountState.value
            BodyText(text = formatPrice(account?.bonusAmount ?: 0f))
        }
    }
}
