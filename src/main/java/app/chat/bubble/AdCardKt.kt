/*
 * Renders a tappable promotional card from an AdCardContent, choosing its gradient, its
 * illustration and the illustration's layout from the content's enums. Tapping the card body logs
 * an analytics event and opens the content's url. A separate close button in the corner only calls
 * the caller's onAction. The title and message sit on the left and the illustration sits on the
 * right, along the bottom edge.
 */
package app.chat.bubble

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chart.GradientButton as GradientCard
import app.chart.GradientColor
import app.chart.HeadlineText
import app.chart.OverlineText
import app.data.Analytics
import app.workman.details.openUrl
import ru.dravitia.mobile.core_data.data.local.model.AdCardContent

/**
 * content supplies every shown value. onAction defaults to doing nothing, so the close button does
 * nothing unless the caller passes a handler. modifier is applied to the outer card only.
 */
@Composable
fun AdCard(
    content: AdCardContent,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
) {
    val context: Context = LocalContext.current
    // The event is logged before the url is opened, so it is recorded even if opening throws. It
    // carries all five content fields, with icon and background reduced to their enum names, for
    // example "Coin" and "Green".
    val onClick = {
        Analytics.logEvent("ad_card_click", mapOf(
            "title" to content.title,
            "message" to content.message,
            "url" to content.url,
            "icon" to content.icon.name,
            "background" to content.background.name,
        ))

        context.openUrl(content.url)
    }

    // This when has no else branch, so adding a Background value will not compile until it is
    // mapped to a GradientColor here.
    val backgroundColor = when (content.background) {
        AdCardContent.Background.Green -> GradientColor.Green
        AdCardContent.Background.Orange -> GradientColor.Orange
    }

    GradientCard(
        onClick = onClick,
        modifier = modifier,
        gradientColor = backgroundColor,
    ) {
        // With IntrinsicSize.Min, the row is as tall as its tallest child, usually the
        // illustration (for example 105 dp plus 8 dp padding for Coin). That gives fillMaxHeight
        // in the text column a bounded height to fill.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f) gives the text the width left over after the illustration. SpaceBetween
            // pins the title to the top and the message to the bottom of that height.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .padding(vertical = 15.dp)
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                HeadlineText(content.title)
                OverlineText(content.message)
            }
            // Each illustration has its own padding and fixed size, so its footprint differs per
            // icon. Any other icon value draws nothing, and the row's height then comes from the
            // text alone.
            when (content.icon) {
                AdCardContent.Icon.Coin -> {
                    Image(
                        painterResource(R.drawable.ic_coin),
                        null,
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                top = 8.dp,
                                end = 22.dp,
                            )
                            .size(95.dp, 105.dp),
                    )
                }
                AdCardContent.Icon.BottleAndGlass -> {
                    Image(
                        painterResource(R.drawable.ic_bottle_glass),
                        null,
                        modifier = Modifier
                            .padding(
                                top = 15.dp,
                                end = 10.dp,
                            )
                            .size(128.dp, 98.dp),
                    )
                }
                AdCardContent.Icon.Sun -> {
                    Image(
                        painterResource(R.drawable.ic_sun),
                        null,
                        modifier = Modifier
                            .padding(
                                top = 8.dp,
                                end = 23.dp,
                            )
                            .size(108.dp, 105.dp),
                    )
                }
                else -> {}
            }
        }
        // This comes after the row in the same card content, so it is drawn over it at the top-end
        // corner. Its tap runs onAction and never the card's own onClick.
        IconButton(
            onClick = onAction,
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Icon(
                painterResource(R.drawable.ic_cancel),
                null,
            )
        }
    }
}
