/*
 * Adds one lazy-list item that draws an income card: a header row with a fixed title string and a
 * caret icon, then a row that pairs the caller's title label with a formatted amount. The amount
 * comes from the home object's finances. While the object is null, the amount falls back to zero
 * and a loading placeholder covers it. The gray text and the icon tint are read from the extended
 * colors composition local.
 */
package finances.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.DefaultStyledText
import app.chart.SmallBodyText
import formatting.formatPrice
import app.ui.placeholder.loadingPlaceholder
import ru.dravitia.mobile.feature_home.R
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject
import app.theme.colors.AppPalette.extendedColorsLocal as LocalExtendedColors

/**
 * The title parameter labels only the second row; the header text at the top always comes from a
 * string resource, not from this argument.
 */
internal fun LazyListScope.renderWorkmanHomeCard(
    title: String,
    homeObject: RWorkmanHomeObject?,
) {
    item {
        CardEmptyContent(
            modifier = Modifier.padding(vertical = 20.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // SpaceBetween keeps the header text at the start and pushes the caret icon to the
                // far end of the full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    DefaultStyledText(stringResource(R.string.home_finances_income_card_title))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_caret_right_24),
                        contentDescription = stringResource(R.string.content_desc_more),
                        modifier = Modifier.padding(start = 12.dp),
                        tint = LocalExtendedColors.current.onSurfaceGray,
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    SmallBodyText(
                        text = title,
                        color = LocalExtendedColors.current.onSurfaceGray,
                    )
                    // A null at any step of homeObject, finances or amount yields 0f, so
                    // formatPrice always gets a number; an object that is not loaded yet formats
                    // as zero, and the placeholder below hides that zero.
                    val amount = formatPrice(homeObject?.finances?.amount ?: 0f)
                    // weight(1f) lets the amount fill the width left after the label, and
                    // TextAlign.End keeps its text flush to the right edge inside that space.
                    SmallBodyText(
                        // Placeholder is shown while the home object is not loaded yet
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f)
                            .loadingPlaceholder(homeObject == null),
                        text = stringResource(
                            R.string.home_finances_income_card_amount,
                            amount
                        ),
                        color = LocalExtendedColors.current.onSurfaceGray,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}
