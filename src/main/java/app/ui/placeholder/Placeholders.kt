/*
 * Provides two placeholder modifiers that share one drawing helper. Each reads the palette's
 * placeholder and placeholderHighlight colours and runs an endless animation of a progress value
 * from 0 to 1. It then hands cover a lambda that turns that progress and the drawn width into a
 * brush. cover either draws the real content or paints the shape's outline with that brush, never
 * both.
 */
package app.ui.placeholder

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.lerp
import app.theme.colors.AppPalette

/**
 * While visible, covers the content with the theme's placeholder colour, pulsing towards the
 * placeholder highlight colour; the content shows when it turns invisible.
 */
fun Modifier.loadingPlaceholder(visible: Boolean, shape: Shape? = null): Modifier = composed {
    val colors = AppPalette.extendedColorsLocal.current
    // Over 600ms the colour moves from placeholder to highlight. RepeatMode.Reverse then runs the
    // next cycle backwards, so the colour pulses to and fro.
    val progress by rememberInfiniteTransition(label = "placeholder").animateFloat(
        0f, 1f, infiniteRepeatable(tween(600), RepeatMode.Reverse), label = "fade",
    )
    cover(visible, shape) { SolidColor(lerp(colors.placeholder, colors.placeholderHighlight, progress)) }
}

/**
 * The same placeholder with a highlight that sweeps across it.
 */
fun Modifier.shimmer(visible: Boolean, shape: Shape? = null): Modifier = composed {
    val colors = AppPalette.extendedColorsLocal.current
    val progress by rememberInfiniteTransition(label = "placeholder").animateFloat(
        0f, 1f, infiniteRepeatable(tween(1200)), label = "shimmer",
    )
    cover(visible, shape) { width ->
        val x = width * (progress * 2f - 0.5f)
        Brush.linearGradient(
            listOf(colors.placeholder, colors.placeholderHighlight, colors.placeholder),
            start = Offset(x - width / 2f, 0f), end = Offset(x + width / 2f, 0f),
        )
    }
}

private fun Modifier.cover(visible: Boolean, shape: Shape?, brush: (Float) -> Brush): Modifier =
    drawWithContent {
        // Without a shape the cover is a rectangle of the full size. While visible, the content
        // itself is not drawn at all.
        if (!visible) drawContent()
        else drawOutline((shape ?: RectangleShape).createOutline(size, layoutDirection, this), brush(size.width))
    }

