/*
 * Wraps AnimatedVisibility with a fixed enter and exit pair for a bottom navigation bar, so
 * callers set only the visibility, modifier, timing and label.
 */
package app.ui.nav

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object AnimatedBottomNav {
    /**
     * duration, in milliseconds, drives all four animations. The bar fades in while expanding from
     * the top, and it shrinks toward the top while fading out, each taking 500 ms by default.
     */
    @Composable
    fun BottomNav(visible: Boolean, modifier: Modifier = Modifier, duration: Int = 500, label: String = "AnimatedVisibilityBottomNav", content: @Composable AnimatedVisibilityScope.() -> Unit) {
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = fadeIn(tween(duration)) + expandVertically(tween(duration), Alignment.Top),
            exit = shrinkVertically(tween(duration), Alignment.Top) + fadeOut(tween(duration)),
            label = label,
            content = content
        )
    }
}
