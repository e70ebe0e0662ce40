package app.paging.lazy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The category rows' form of [IconTextRow]: the title, and the count as its subtitle. */
@Composable
fun IconTextRow(color: Color, title: String, subtitle: Int?, onClick: () -> Unit) =
    IconTextRow(color = color, text = title, dot = subtitle, onClick = onClick)
