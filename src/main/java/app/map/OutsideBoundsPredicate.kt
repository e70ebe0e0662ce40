/*
 * Reports whether a position falls outside the given bounds. Points on an edge count as inside, so
 * x 100 with right 100 gives false, and a null position also gives false.
 */
package app.map

import androidx.compose.ui.geometry.Offset as PackedPosition
import androidx.compose.ui.geometry.Rect as ViewportBounds

object OutsideBoundsPredicate : Function2<PackedPosition?, ViewportBounds, Boolean> {

    override fun invoke(position: PackedPosition?, bounds: ViewportBounds): Boolean {
        if (position == null) return false

        return position.x < bounds.left ||
            position.x > bounds.right ||
            position.y < bounds.top ||
            position.y > bounds.bottom
    }
}
