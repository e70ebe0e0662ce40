package app.ui.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import app.theme.colors.AppPalette
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.fade
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * While visible, covers the content with the theme's placeholder colour, pulsing towards the
 * placeholder highlight colour; the content fades in when it turns invisible.
 */
fun Modifier.loadingPlaceholder(visible: Boolean, shape: Shape? = null): Modifier = composed {
    val colors = AppPalette.extendedColorsLocal.current
    placeholder(
        visible = visible,
        color = colors.placeholder,
        shape = shape,
        highlight = PlaceholderHighlight.fade(colors.placeholderHighlight),
    )
}

/**
 * The same placeholder with a highlight that sweeps across it.
 */
fun Modifier.shimmer(visible: Boolean, shape: Shape? = null): Modifier = composed {
    val colors = AppPalette.extendedColorsLocal.current
    placeholder(
        visible = visible,
        color = colors.placeholder,
        shape = shape,
        highlight = PlaceholderHighlight.shimmer(colors.placeholderHighlight),
    )
}
