/*
 * Draws a chat-bubble outline for Compose: a rounded rectangle whose one bottom corner is replaced
 * by a curved tail. createOutline converts the Dp sizes to pixels with the given density, chains
 * corner and tail arcs into one connected path, and then closes it. The tail side depends on both
 * the outgoing flag and the layout direction.
 */
package app.chat.bubble

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class BubbleShape(
    private val isOutgoing: Boolean,
    private val tailWidth: Dp,
    private val tailHeight: Dp,
    private val cornerRadius: Dp,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(
        Path().apply {
            // Dp values become pixels on each call, because density is only known here. For
            // example, at density 2 the 11dp, 15dp and 12dp values from DateBubble become 22, 30
            // and 24 px.
            val px = with(density) { tailWidth.toPx() }
            val py = with(density) { tailHeight.toPx() }
            val ps = with(density) { cornerRadius.toPx() }
            val roundSize = Size(ps * 2, ps * 2)
            val tailSize = Size(px * 2, py * 2)

            // Outgoing in LTR and incoming in RTL mirror to the same side, so both put the tail on
            // the left.
            if (isOutgoing && layoutDirection == LayoutDirection.Ltr || !isOutgoing && layoutDirection == LayoutDirection.Rtl) {
                // Tail at the bottom-left corner
                arcTo(
                    rect = Rect(offset = Offset(px, 0f), size = roundSize),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                arcTo(
                    rect = Rect(offset = Offset(size.width - ps * 2, 0f), size = roundSize),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                arcTo(
                    rect = Rect(
                        offset = Offset(
                            size.width - ps * 2,
                            size.height - ps * 2
                        ), size = roundSize
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The ellipse is centred at (0, h-py). Starting at 90° puts the first point at the
                // tip (0, h), so the bottom edge runs out to it. Sweeping -90° ends at (px, h-py),
                // curving in to the body edge.
                arcTo(
                    rect = Rect(
                        offset = Offset(
                            -px,
                            size.height - tailSize.height
                        ), size = tailSize
                    ),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )
                // Closing draws the straight left edge from (px, h-py) up to the first arc's start
                // at (px, ps).
                close()
            } else {
                // Tail at the bottom-right corner
                arcTo(
                    rect = Rect(offset = Offset(0f, size.height - ps * 2), size = roundSize),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                arcTo(
                    rect = Rect(offset = Offset(0f, 0f), size = roundSize),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // This corner is shifted left by px, so the body ends at width - px and leaves
                // that strip for the tail.
                arcTo(
                    rect = Rect(
                        offset = Offset(
                            size.width - px - ps * 2, 0f
                        ), size = roundSize
                    ),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The ellipse is centred at (w, h-py). The arc starts at (w-px, h-py) after a
                // straight right edge and sweeps -90° to the tip at (w, h).
                arcTo(
                    rect = Rect(
                        offset = Offset(
                            size.width - px,
                            size.height - tailSize.height
                        ), size = tailSize
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = -90f,
                    forceMoveTo = false
                )
                // Closing runs the bottom edge from the tip back to (ps, h), where the first arc
                // began.
                close()
            }
        }
    )
}
