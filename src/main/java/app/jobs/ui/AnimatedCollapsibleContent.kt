/*
 * Packages a full-width Continue button as an object of a composable function type that takes an
 * AnimatedVisibilityScope, so it can be passed where animated-visibility content is expected. The
 * scope argument is never read.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.FilledIconButton
import androidx.compose.ui.res.stringResource

/**
 * Animated content: a full-width button, enabled while [isRefreshing] is set and [isOffscreen] is not.
 */
private data class AnimatedCollapsibleContent(
    val isRefreshing: Boolean,
    val isOffscreen: Boolean,
    val onClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Because this is a data class, two instances with equal flags and the same onClick reference
     * compare equal.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Of the four flag combinations only isRefreshing true with isOffscreen false enables it;
        // isRefreshing true with isOffscreen true leaves it disabled.
        FilledIconButton(
            enabled = !isOffscreen && isRefreshing,
            onClick = onClick,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.common_continue))
        }
    }
}
