/*
 * Draws a title above a dimmed subtitle, as an object that implements a composable function type,
 * so an instance can fill any composable content slot. The compact flag moves the wider 27dp
 * padding from the end side to the start side.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.OverlineText
import androidx.compose.material.LocalContentColor

class JobLabelContent(
    val title: String,
    val subtitle: String,
    val compact: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(
                start = if (compact) 27.dp else 16.dp,
                top = 16.dp,
                end = if (compact) 16.dp else 27.dp,
                bottom = 16.dp
            )
        ) {
            // The title is capped at 250dp wide and wraps beyond that.
            BodyText(
                text = title,
                modifier = Modifier.sizeIn(maxWidth = 250.dp),
            )

            // The subtitle uses 72% of the inherited content color, so it follows whatever color
            // the enclosing container provides.
            OverlineText(
                text = subtitle,
                modifier = Modifier.padding(top = 6.dp),
                color = LocalContentColor.current.copy(alpha = 0.72f),
            )
        }
    }
}
