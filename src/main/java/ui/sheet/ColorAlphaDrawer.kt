package ui.sheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills the whole draw area with [color], reading the alpha from [alpha] on every draw.
 */
class ColorAlphaDrawer(val color: ULong, val alpha: () -> Float) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The color is a packed ULong. Alpha is read at draw time, so state behind it triggers a
        // redraw rather than recomposition.
        drawScope.drawRect(color = Color(color), alpha = alpha())
    }
}
