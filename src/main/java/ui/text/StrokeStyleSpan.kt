/*
 * Applies a Compose DrawStyle to the Android paint that draws a span of text, switching glyphs
 * between filled and outlined rendering.
 */
package ui.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // With a null paint the span does nothing.
        paint ?: return
        // Only Fill and Stroke are matched; any other DrawStyle leaves the paint as it was.
        when (val style = style) {
            // Fill changes only the paint style, so stroke width, miter, join and cap set earlier
            // stay on the paint.
            Fill -> {
                paint.style = Paint.Style.FILL
            }
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // Any join other than Miter, Round or Bevel falls back to MITER.
                paint.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> {
                        Paint.Join.MITER
                    }
                    StrokeJoin.Round -> {
                        Paint.Join.ROUND
                    }
                    StrokeJoin.Bevel -> {
                        Paint.Join.BEVEL
                    }
                    else -> { Paint.Join.MITER }
                }
                // Any cap other than Butt, Round or Square falls back to BUTT.
                paint.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> {
                        Paint.Cap.BUTT
                    }
                    StrokeCap.Round -> {
                        Paint.Cap.ROUND
                    }
                    StrokeCap.Square -> {
                        Paint.Cap.SQUARE
                    }
                    else -> { Paint.Cap.BUTT }
                }
                // The Stroke's own pathEffect is not converted; the paint's path effect is reset
                // to none.
                paint.pathEffect = null
            }
        }
    }
}
