/*
 * Registers anchors on the builder: hidden at fullHeight, half-expanded at the midpoint when that
 * is allowed and the content height is above it, and expanded at fullHeight minus the content
 * height.
 */
package ui.sheet

import kotlin.math.max

internal class AnchorsUpdateLambda(
    private val fullHeight: Float,
    private val config: SheetConfig,
    private val packedHeight: Long
) : Function1<AnchorsBuilder, Unit> {

    override fun invoke(anchorBuilder: AnchorsBuilder) {
        anchorBuilder.put(fullHeight, SheetValue.Hidden)

        val halfHeight = fullHeight / 2f
        // The height is held in the low 32 bits of packedHeight.
        if (!config.skipHalfExpanded) {
            if ((packedHeight and 0xffffffffL).toInt().toFloat() > halfHeight) {
                anchorBuilder.put(halfHeight, SheetValue.HalfExpanded)
            }
        }

        val peakedHeight = (packedHeight and 0xffffffffL).toInt()
        // A zero height adds no expanded anchor.
        if (peakedHeight != 0) {
            // Clamped at 0 for content taller than fullHeight; e.g. fullHeight 1000, height 700
            // gives 300.
            anchorBuilder.put(max(0f, fullHeight - peakedHeight), SheetValue.Expanded)
        }
    }
}
