/*
 * Draws text with a shader brush at a fixed alpha; the shader comes from a size kept in Compose
 * state, so it is rebuilt only when that size changes.
 */
package ui.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.roundToInt

class BrushAlphaSpan(val brush: ShaderBrush, val alpha: Float) : CharacterStyle(), UpdateAppearance {
    val size = mutableStateOf(Size.Unspecified)
    val shader = derivedStateOf {
        val size = size.value
        // An unspecified or empty size yields a null shader, which clears any shader on the paint.
        if (size == Size.Unspecified || size.isEmpty()) {
            null
        } else {
            brush.createShader(size)
        }
    }
    override fun updateDrawState(paint: TextPaint) {
        if(!alpha.isNaN()) {
            // Alpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 127.5, rounded to 128; a
            // NaN alpha leaves the paint's alpha unchanged.
            paint.alpha = (alpha.coerceIn(0.0f, 1.0f) * 0xff).roundToInt()
        }
        paint.shader = shader.value
    }
}
