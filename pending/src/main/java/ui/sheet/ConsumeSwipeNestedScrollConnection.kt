/*
 * Feeds nested scrolling from a child scrollable into a SwipeableState, so that drags and flings
 * move the sheet along one axis. The orientation picks which part of each Offset or Velocity is
 * read and returned. Before the child scrolls, only negative drag deltas go to the state. After
 * the child scrolls, any drag delta it left over goes to the state. Negative pre-flings are
 * claimed while the sheet is above minAnchor, and post-flings always go to the state.
 */
package ui.sheet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ConsumeSwipeNestedScrollConnection(
    val state: SwipeableState<Any>,
    val orientation: Orientation
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = if (orientation == Orientation.Horizontal) available.x else available.y

        // Only a negative user drag is taken before the child. For example, a vertical drag with y
        // = -30 calls performDrag(-30), and the value it returns is reported as the consumed y
        // with x = 0.
        return if (delta < 0 && source == NestedScrollSource.Drag) {
            val drag = state.performDrag(delta)
            if (orientation == Orientation.Horizontal) {
                Offset(x = drag, y = 0f)
            } else {
                Offset(x = 0f, y = drag)
            }
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset =
        if (source == NestedScrollSource.Drag) {
            val delta =
                if (orientation == Orientation.Horizontal) available.x else available.y
            // Leftover delta of either sign moves the state here, but only for a drag. Leftover
            // deltas from other sources such as flings stay unconsumed.
            val drag = state.performDrag(delta)
            if (orientation == Orientation.Horizontal) {
                Offset(x = drag, y = 0f)
            } else {
                Offset(x = 0f, y = drag)
            }
        } else {
            Offset.Zero
        }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = if (orientation == Orientation.Horizontal) {
            available.x
        } else {
            available.y
        }

        // Negative flings are taken before the child only while the offset exceeds minAnchor (the
        // sheet is not fully expanded), and then the whole velocity is claimed.
        return if (velocity < 0 && state.currentOffset > state.minAnchor) {
            state.performFling(velocity)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val velocity = if (orientation == Orientation.Horizontal) {
            available.x
        } else {
            available.y
        }
        // The state is flung even at zero velocity, and the whole available velocity on both axes
        // is reported as consumed.
        state.performFling(velocity)
        return available
    }
}
