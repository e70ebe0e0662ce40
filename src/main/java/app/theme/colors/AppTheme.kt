/*
 * Picks a light or dark palette from the device night-mode bits. It publishes the extended and
 * state-card colors through composition locals, then wraps the content in a MaterialTheme with the
 * matching color scheme, the shared typography and card shapes.
 */
package app.theme.colors

import android.content.res.Configuration
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration

/**
 * darkTheme defaults to true only when the masked uiMode bits equal UI_MODE_NIGHT_YES. Passing a
 * value explicitly forces either palette regardless of the device setting.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    val extendedColors = if (darkTheme) {
        AppPalette.extendedColorsDark
    } else {
        AppPalette.extendedColors
    }

    val stateCardColors = if (darkTheme) {
        AppPalette.stateCardColorsDark
    } else {
        AppPalette.stateCardColors
    }

    CompositionLocalProvider(
        AppPalette.extendedColorsLocal provides extendedColors,
        AppPalette.stateCardColorsLocal provides stateCardColors
    ) {
        ThemeSurface(darkTheme, content)
    }
}

@Composable
fun ThemeSurface(
    isDark: Boolean,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (isDark) {
            AppPalette.darkColorScheme
        } else {
            AppPalette.lightColorScheme
        },
        typography = typography,
        shapes = CardShapes.cardShape,
        content = content
    )
}
