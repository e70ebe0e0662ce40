/*
 * Colour helpers over MaterialTheme.colors: an object that reads the current scheme, plus
 * extensions that derive the text and accent colours from it.
 */
package ui.sheet

import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The colour scheme of the current theme (AppTheme gives MaterialTheme the light or dark scheme),
 * read as LocalColorScheme.current, with the text colours the screens use.
 */
object LocalColorScheme {
    /**
     * A read-only composable getter creates no composition group and always returns the nearest
     * MaterialTheme's colours.
     */
    val current: Colors
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colors
}

/** Main text colour. */
fun Colors.textPrimary(): Color = onSurface

/** Secondary text: the main text colour at medium emphasis. */
@Composable
fun Colors.textSecondary(): Color = onSurface.copy(alpha = ContentAlpha.medium)

/** Accent colour (prices, checked switches): the theme's secondary colour. */
val Colors.accent: Color get() = secondary
