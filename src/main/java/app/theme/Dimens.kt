/*
 * Keeps the screens' fixed spacing and corner sizes in one object, so layouts read shared Dp
 * values instead of literals.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing shared by the screens. bottomBarHeight is the height of the bottom navigation bar; the
 * screens shown with the bar add it to their bottom padding so the last item scrolls clear of it.
 */
object Dimens {
    val bottomBarHeight: Dp = 56.dp
    val screenHorizontalPadding: Dp = 16.dp
    val screenVerticalPadding: Dp = 20.dp
    val contentPadding: Dp = 16.dp
    val cornerRadius: Dp = 12.dp
    /**
     * cornerSmall (16 dp) lies between cornerRadius (12 dp) and cornerLarge (24 dp).
     */
    val cornerSmall: Dp = 16.dp
    val cornerLarge: Dp = 24.dp
}
