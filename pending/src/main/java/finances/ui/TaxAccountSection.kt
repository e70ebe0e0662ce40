/*
 * Shows the tax account card only while its async state holds a value.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import app.async.Async
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo

@Composable
fun TaxAccountSection(
    taxAccountState: Async<RWorkmanTaxpayerAccountInfo>,
    onNavigate: () -> Unit,
) {
    // The card stays hidden until lazyValue.value is non-null, and it animates out if the value
    // goes back to null.
    AnimatedVisibility(visible = taxAccountState.lazyValue.value != null) {
        TaxAccountFadeContent(taxAccountState)
    }
}
