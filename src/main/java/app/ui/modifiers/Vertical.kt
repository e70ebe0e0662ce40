package app.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

/**
 * For content rotated by 90 degrees: lays it out with width and height swapped, so the rotated
 * content takes the space it is drawn in.
 */
fun Modifier.vertical(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(maxWidth = constraints.maxHeight, maxHeight = constraints.maxWidth, minWidth = 0, minHeight = 0))
    layout(placeable.height, placeable.width) {
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}
