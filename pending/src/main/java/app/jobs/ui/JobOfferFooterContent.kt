/*
 * Renders a tonal full-width button for one job offer, labelled by negativeOutlinedButtonLabel2.
 * It is enabled only when isExpanded is true and isRefreshing is false.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer

@Composable
fun AnimatedVisibilityScope.JobOfferFooterContent(
    isExpanded: Boolean,
    isRefreshing: Boolean,
    action: (RJobOffer) -> Unit,
    offer: RJobOffer
) {
    app.ui.actions.TonalIconButton(
        onClick = OfferFooterCallback(action, offer),
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        enabled = !isRefreshing && isExpanded,
        content = negativeOutlinedButtonLabel2,
    )
}
