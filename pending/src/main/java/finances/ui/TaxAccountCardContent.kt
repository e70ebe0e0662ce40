/*
 * Wraps the tax account details in a gradient card and cross-fades the inner content whenever a
 * different async state value arrives.
 */
package finances.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.GradientButtonWithContent as GradientCard
import app.async.Async
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo

@Composable
fun TaxAccountCardContent(
    taxAccountState: Async<RWorkmanTaxpayerAccountInfo>
) {
    GradientCard {
        // Crossfade compares target states by equality, so a new state equal to the current one
        // does not restart the fade.
        Crossfade(
            targetState = taxAccountState,
            modifier = Modifier.padding(20.dp),
            label = "taxAccount"
        ) { state ->
            TaxpayerAccountInfoContent(state)
        }
    }
}
