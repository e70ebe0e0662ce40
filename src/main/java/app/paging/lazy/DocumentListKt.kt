/*
 * Two Column-based layout helpers. titledSection stacks an optional headline above caller content
 * with even gaps. bottomBar builds a full-size scrolling column with three parts in order: the
 * caller's content, a weighted spacer, then a separate column of buttons with its own spacing and
 * top padding.
 */
package app.paging.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.chart.HeadlineText
import app.theme.Dimens

/**
 * spacedBy also separates the headline from the first content child, so the gap under the title is
 * titleBottomPadding plus spacing. For example, 8dp plus 16dp gives 24dp. With a null title there
 * is no headline and no extra gap.
 */
@Composable
fun titledSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleBottomPadding: Dp = 0.dp,
    spacing: Dp = 16.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        title?.let { HeadlineText(it, Modifier.padding(bottom = titleBottomPadding)) }

        content()
    }
}

/**
 * buttonsTopPadding defaults to whatever contentSpacing the caller passes, so contentSpacing =
 * 20.dp alone also puts 20dp above the buttons.
 */
@Composable
fun bottomBar(
    modifier: Modifier = Modifier,
    contentSpacing: Dp = 28.dp,
    buttonsTopPadding: Dp = contentSpacing,
    buttonSpacing: Dp = 8.dp,
    contentPadding: PaddingValues = PaddingValues(
        start = Dimens.cornerSmall,
        top = Dimens.cornerLarge,
        end = Dimens.cornerSmall,
        bottom = Dimens.cornerLarge,
    ),
    alignment: Alignment.Horizontal = Alignment.Start,
    bottomButtons: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Padding comes after verticalScroll, so it sits inside the scrollable area and scrolls away
    // with the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The alignment parameter reaches only this column; the outer and button columns always
        // use Start.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(contentSpacing),
            horizontalAlignment = alignment
        ) {
            content()
        }

        // Takes whatever height the outer column leaves, so the buttons sit at the bottom when
        // content is short. Inside a scrolling column the measured height is usually unbounded, so
        // this only works if the scroll keeps the height bounded.
        Spacer(Modifier.weight(1f))

        // bottomButtons is passed straight in as this column's content lambda.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = buttonsTopPadding),
            verticalArrangement = Arrangement.spacedBy(buttonSpacing),
            horizontalAlignment = Alignment.Start,
            content = bottomButtons
        )
    }
}
