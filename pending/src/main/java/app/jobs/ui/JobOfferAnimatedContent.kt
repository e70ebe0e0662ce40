/*
 * Renders an outlined full-width button for one job offer, labelled by neutralButtonLabel2. It is
 * enabled only while the section is expanded and not refreshing.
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
fun AnimatedVisibilityScope.JobOfferAnimatedContent(
    isExpanded: Boolean,
    isRefreshing: Boolean,
    action: (RJobOffer) -> Unit,
    offer: RJobOffer
) {
    app.ui.actions.OutlinedIconButton(
        onClick = OfferReceiptCallback(action, offer),
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        enabled = !isRefreshing && isExpanded,
        content = neutralButtonLabel2,
    )
}
