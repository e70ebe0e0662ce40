package app.compose

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Reports width and height swapped, and each intrinsic query passes its size to the opposite axis.
 */
class CenteredMeasurePolicy : LayoutModifier {

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = measurable.minIntrinsicHeight(height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = measurable.minIntrinsicWidth(width)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int = measurable.maxIntrinsicHeight(height)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = measurable.maxIntrinsicWidth(width)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Measures the child with the width and height constraints swapped, so it gets the room
        // it will take once turned.
        val placeable = measurable.measure(
            Constraints(
                constraints.minHeight,
                constraints.maxHeight,
                constraints.minWidth,
                constraints.maxWidth
            )
        )

        // Layout size is the placeable's dimensions swapped, e.g. 100x40 becomes 40x100.
        return layout(
            placeable.height,
            placeable.width,
            emptyMap(),
        ) {
            // Shift the content so it stays centered in the swapped bounds
            val x = -(placeable.width / 2 - placeable.height / 2)
            // With width 100 and height 40, x = -30 and y = 30.
            val y = -(placeable.height / 2 - placeable.width / 2)
            placeable.place(x, y, 0f)
        }
    }
}
