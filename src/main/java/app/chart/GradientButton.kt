/*
 * Renders a button whose background is an animated diagonal two-color gradient chosen by a
 * GradientColor value. GradientButton looks up the start, end and content colors for that value in
 * the extended palette and animates each one. It then builds the brush and passes everything to
 * renderGradientSurface, which lays a clickable gradient Box inside a Surface.
 * GradientButtonWithContent reuses the same path with clicks turned off.
 */
package app.chart

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette.extendedColorsLocal

/**
 * Surface supplies the shape, elevation and content color, while the inner Box carries the
 * gradient background and the click handling.
 */
@Composable
internal fun renderGradientSurface(
    brush: Brush,
    contentColor: Color,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    elevation: Dp,
    content: @Composable BoxScope.() -> Unit
) = Surface(modifier = modifier, shape = shape, contentColor = contentColor, elevation = elevation) {
    // Background is applied before clickable, so the click indication is drawn over the gradient.
    Box(
        modifier = Modifier.background(brush).clickable(enabled = enabled, onClick = onClick),
        content = content
    )
}

@Composable
fun GradientButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    gradientColor: GradientColor = GradientColor.Green,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: Dp = 1.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // Each color animates on its own when gradientColor changes, so switching Green to Red fades
    // the gradient instead of jumping.
    val gradientStart = animateColorAsState(
        targetValue = when (gradientColor) {
            GradientColor.Green -> extendedColorsLocal.current.greenGradientStart
            GradientColor.Red -> extendedColorsLocal.current.redGradientStart
            GradientColor.Orange -> extendedColorsLocal.current.orangeGradientStart
        },
        label = "gradientStartColor"
    )
    val gradientEnd = animateColorAsState(
        targetValue = when (gradientColor) {
            GradientColor.Green -> extendedColorsLocal.current.greenGradientEnd
            GradientColor.Red -> extendedColorsLocal.current.redGradientEnd
            GradientColor.Orange -> extendedColorsLocal.current.orangeGradientEnd
        },
        label = "gradientEndColor"
    )
    val gradientContent = animateColorAsState(
        targetValue = when (gradientColor) {
            GradientColor.Green -> extendedColorsLocal.current.onGreenGradient
            GradientColor.Red -> extendedColorsLocal.current.onRedGradient
            GradientColor.Orange -> extendedColorsLocal.current.onOrangeGradient
        },
        label = "gradientContentColor"
    )

    // Stops at 0.15 and 0.85 leave solid start and end bands with a blend between them. Infinite
    // offsets resolve to the drawing bounds, so the gradient runs from bottom-left to top-right.
    val brush = Brush.linearGradient(
        0.15f to gradientStart.value,
        0.85f to gradientEnd.value,
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f)
    )

    // The animated content color becomes the Surface content color used by the button's content.
    renderGradientSurface(
        brush = brush,
        contentColor = gradientContent.value,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        elevation = elevation,
        content = content,
    )
}

// Display-only variant: the button is disabled and its click does nothing.
@Composable
fun GradientButtonWithContent(
    modifier: Modifier = Modifier,
    gradientColor: GradientColor = GradientColor.Green,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: Dp = 1.dp,
    content: @Composable BoxScope.() -> Unit
) = GradientButton(onClick = {}, modifier = modifier, gradientColor = gradientColor, enabled = false, shape = shape, elevation = elevation, content = content)
