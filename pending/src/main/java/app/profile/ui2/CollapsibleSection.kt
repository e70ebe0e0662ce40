package app.profile.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.TitleText

/**
 * Сворачиваемая секция с заголовком.
 * Появляется и скрывается с анимацией по вертикали.
 */
@Composable
fun showCollapsible(
    title: String,
    expanded: Boolean = true,
    content: @Composable () -> Unit,
) {
    // When expanded is false the whole Column, title included, leaves composition. All four
    // animations use the same 300 ms duration.
    AnimatedVisibility(
        visible = expanded,
        modifier = Modifier,
        enter = fadeIn(animationSpec = tween(300)) +
            expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top),
        exit = shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) +
            fadeOut(animationSpec = tween(300)),
        label = "AnimatedVisibilityVertical",
    ) {
        Column {
            TitleText(
                title,
                modifier = Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 12.dp),
            )
            // Content goes below the title inside the same animated Column, so both appear and
            // disappear together.
            content()
        }
    }
}
