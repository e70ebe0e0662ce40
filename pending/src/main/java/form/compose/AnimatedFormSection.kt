/*
 * Draws a pill-shaped Surface, inset 8 dp at its start, showing the shared optional-field label
 * from ComposableCache in colors read from the current LocalColorScheme.
 */
package form.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.sheet.LocalColorScheme

@Composable
fun AnimatedVisibilityScope.AnimatedFormSection(
    modifier: Modifier
) {
    // Fifty percent of the smaller side rounds each end fully, so a surface 24 dp tall gets 12 dp
    // corners.
    val shape = RoundedCornerShape(percent = 50)
    val color = LocalColorScheme.current.f()
    val contentColor = LocalColorScheme.current.c()

    Surface(
        modifier = modifier.padding(start = 8.dp),
        shape = shape,
        content = ComposableCache.buttonIconLambda,
        color = color,
        contentColor = contentColor
    )
}
