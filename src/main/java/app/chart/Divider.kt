/*
 * Draws a horizontal divider as a filled linear progress indicator, so thickness sets the filled
 * fraction of the width, not its height.
 */
package app.chart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Padding comes before clip, so the pill rounding of 50 percent corners shapes the 6 dp bar rather
 * than the padded area.
 */
@Composable
fun Divider(
    thickness: Float,
    modifier: Modifier = Modifier
) = LinearProgressIndicator(
    progress = thickness,
    modifier = modifier
        .padding(vertical = 10.dp)
        .clip(RoundedCornerShape(50))
        .height(6.dp)
        .fillMaxWidth()
)
