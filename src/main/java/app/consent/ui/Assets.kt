package app.consent.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

/**
 * Icons of the PIN pad's bottom row: unlock with biometrics, the keyboard (skip) key and erase.
 */
object Assets {
    val IconUnlock: Painter
        @Composable get() = rememberVectorPainter(Icons.Outlined.Lock)

    val IconKeyboard: Painter
        @Composable get() = painterResource(R.drawable.keyboard_hide)

    val IconCloseCircleOutline: Painter
        @Composable get() = painterResource(R.drawable.ic_cancel)
}
