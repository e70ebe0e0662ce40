package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Shows ChatHeader inside an animated visibility block.
 */
class HeaderVisibilityContent : (AnimatedVisibilityScope, Composer?, Int) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, composer: Composer?, p3: Int) {
        ChatHeader()
    }
}
