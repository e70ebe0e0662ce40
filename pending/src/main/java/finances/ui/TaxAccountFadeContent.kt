/*
 * Places the tax account card inside a Material card with 16 dp bottom spacing. As an
 * AnimatedVisibilityScope extension, it can only be called from AnimatedVisibility content, as
 * TaxAccountSection does.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.async.Async
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo

@Composable
fun AnimatedVisibilityScope.TaxAccountFadeContent(
    taxAccountState: Async<RWorkmanTaxpayerAccountInfo>
) {
    Card(modifier = Modifier.padding(bottom = 16.dp)) {
        TaxAccountCardContent(taxAccountState)
    }
}
