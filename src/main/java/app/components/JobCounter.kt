/*
 * Renders a job counter as an IconTextRow with no divider, passing the count as the row's dot
 * value.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.paging.lazy.IconTextRow

/** A job counter row: a coloured dot, the title and the count; a highlighted row is tinted. */
@Composable
fun JobCounter(color: Color, title: String, count: Int?, onClick: () -> Unit, highlighted: Boolean) {
    IconTextRow(
        color = color,
        text = title,
        dot = count,
        onClick = onClick,
        modifier = if (highlighted) Modifier.background(color.copy(alpha = 0.12f)) else Modifier,
        showDivider = false,
    )
}
