/*
 * Draws a small rounded gray bar in the center of all the space it is given.
 */
package app.chart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette.extendedColorsLocal

@Composable
fun LayoutPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes before size and background, so the 16 dp above and 4 dp below stay
        // unpainted around the 80 by 6 dp bar. The 3 dp radius is half the height, so the ends are
        // fully round.
        Spacer(
            modifier = Modifier
                .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 4.dp)
                .size(width = 80.dp, height = 6.dp)
                .background(
                    extendedColorsLocal.current.onSurfaceGrayLight,
                    RoundedCornerShape(3.dp)
                )
        )
    }
}
