package app.map

import O0.ViewportBounds
import c0.PackedPosition

/**
 * Tests a packed position against the bounds; edges count as inside.
 */
object OutsideBoundsPredicate : Function2<PackedPosition?, ViewportBounds, Boolean> {

    override fun invoke(position: PackedPosition?, bounds: ViewportBounds): Boolean {
        // A missing position is never treated as outside.
        if (position == null) return false

        // Strict comparisons, so a position equal to minX or maxX still counts as within bounds.
        return PackedPosition.xOf(position.value) < bounds.minX ||
            PackedPosition.xOf(position.value) > bounds.maxX ||
            PackedPosition.yOf(position.value) < bounds.minY ||
            PackedPosition.yOf(position.value) > bounds.maxY
    }
}
