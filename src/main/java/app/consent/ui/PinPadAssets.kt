/*
 * Supplies the PIN pad's side-key icons and digit colour as getters. Each is resolved when read,
 * from the current resources and theme.
 */
package app.consent.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import app.theme.colors.ExtendedColors

/**
 * The icons of the PIN pad's side keys: unlock with biometrics, switch to the keyboard, erase.
 */
internal object Assets {
    /**
     * These painter getters are composable, so they can be read only during composition; each read
     * builds or remembers its painter there.
     */
    val IconUnlock: Painter
        @Composable get() = rememberVectorPainter(Icons.Outlined.Lock)

    val IconKeyboard: Painter
        @Composable get() = painterResource(R.drawable.keyboard_hide)

    val IconCloseCircleOutline: Painter
        @Composable get() = rememberVectorPainter(Icons.Outlined.Clear)
}

/**
 * The colour of the PIN pad's digits and icons.
 */
internal val ExtendedColors.keypadContent: Color
    get() = onSurfaceGrayDark
