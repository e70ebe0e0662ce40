/*
 * Shows the taxpayer account card inside a red gradient button with 16 dp of top padding, so
 * tapping anywhere on the card calls onAction.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.GradientButton
import app.chart.GradientColor as GradientButtonColor
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo

/**
 * Because this is an extension on AnimatedVisibilityScope, it can only be called where that scope
 * is the receiver, such as inside an AnimatedVisibility content block.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedTaxpayerInfoContent(onAction: () -> Unit, accountInfo: RWorkmanTaxpayerAccountInfo?) {
    val modifier = Modifier.padding(top = 16.dp)
    GradientButton(modifier = modifier, onClick = onAction, gradientColor = GradientButtonColor.Red)  {
        // A null accountInfo is passed through unchanged, and the card then shows a zero amount.
        TaxpayerAccountInfoCard(accountInfo)
    }
}
