/*
 * Lays out a read-only summary of one job offer as a start-aligned column: a headline, then two
 * subtitle and body pairs. All labels come from string resources, while the two body values are
 * read from the RJobOffer passed in, one formatted as a price and the other shown as text.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contract.formatPrice
import app.chart.BodyText
import app.chart.HeadlineText
import app.chart.OrDefault
import app.chart.SubtitleText
import androidx.compose.ui.res.stringResource
import app.ui.R
import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer

@Composable
fun AnimatedVisibilityScope.StackedMetricsColumn(offer: RJobOffer) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The headline has no side padding; its 16dp bottom padding separates it from the first
        // subtitle.
        HeadlineText(
            text = stringResource(R.string.header_job_offer),
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 16.dp),
        )

        SubtitleText(stringResource(R.string.label_price))
        // Both body texts use 12dp top and 16dp bottom padding, so each value sits 12dp under its
        // subtitle and 16dp above the next one.
        BodyText(
            text = formatPrice(offer.offerPrice),
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 16.dp),
        )

        SubtitleText(stringResource(R.string.label_account))
        BodyText(
            text = offer.content ?: "",
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 16.dp),
        )
    }
}
