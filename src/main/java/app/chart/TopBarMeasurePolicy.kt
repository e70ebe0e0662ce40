/*
 * Measures the three bar slots by their layoutId and places them in one row of fixed height, with
 * the title centred on the full width.
 */
package app.chart

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Lays out TopAppBar's three slots, told apart by their layoutId: the navigation icon at the
 * start, the actions at the end, and the title centred on the whole bar. The title gets the width
 * left between the wider of the two side slots on both sides, so centring never overlaps them.
 * Every slot is centred vertically in a bar of heightPx.
 */
internal class TopBarMeasurePolicy(private val heightPx: Float) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val height = heightPx.roundToInt()
        val width = constraints.maxWidth
        // Each slot may be as small as it likes but no taller than the bar, which keeps the
        // vertical centring inside the bar.
        val slotConstraints = constraints.copy(minWidth = 0, minHeight = 0, maxHeight = height)

        // first throws when no child has this layoutId, so the bar must always supply all three
        // slots, even when a slot is empty.
        val navigationIcon = measurables.first { it.layoutId == "navigationIcon" }.measure(slotConstraints)
        val actionIcons = measurables.first { it.layoutId == "actionIcons" }.measure(slotConstraints)
        val sideWidth = max(navigationIcon.width, actionIcons.width)
        // Reserving the wider side on both ends keeps the centred title clear of both icons. A 400
        // px bar with a 48 px navigation icon and 96 px of actions leaves 400 − 192 = 208 px for
        // the title; a negative width clamps to 0.
        val title = measurables.first { it.layoutId == "title" }
            .measure(slotConstraints.copy(maxWidth = (width - 2 * sideWidth).coerceAtLeast(0)))

        return layout(width, height) {
            navigationIcon.placeRelative(0, (height - navigationIcon.height) / 2)
            // Centred on the full width, not on the gap between the side slots.
            title.placeRelative((width - title.width) / 2, (height - title.height) / 2)
            actionIcons.placeRelative(width - actionIcons.width, (height - actionIcons.height) / 2)
        }
    }
}
