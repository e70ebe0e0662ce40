/*
 * Draws a full-width Apply button inside animated-visibility content, with the same enabling rule
 * as the Continue variant. The (Boolean) -> Unit callback becomes a no-argument click handler that
 * always passes true. The handler is remembered with onClick as its key, so a new callback
 * reference creates a new handler.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.FilledIconButton
import androidx.compose.ui.res.stringResource

/**
 * Animated content: a full-width button, enabled while [isRefreshing] is set and [isOffscreen] is not.
 */
@Composable
private fun AnimatedVisibilityScope.AnimatedFilledIconButtonContent(
    isRefreshing: Boolean,
    isOffscreen: Boolean,
    onClick: (Boolean) -> Unit
) = FilledIconButton(
    enabled = isOffscreen.not() && isRefreshing,
    onClick = remember(onClick) { { onClick(true) } },
    modifier = Modifier
        .padding(top = 8.dp)
        .fillMaxWidth()
) {
    Text(text = stringResource(R.string.common_apply))
}
